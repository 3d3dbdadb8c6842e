/*
 * Balances the tags in text that mixes HTML tags such as "<i>" with parenthesized pseudo tags such
 * as "(i)". fixMismatchedTags walks the tags in order and keeps a stack of open tags. A closer
 * that matches the top of the stack pops it, any other closer is queued, and openers are pushed.
 * Openers still on the stack then get closers appended, and queued closers get openers prepended.
 * After that, every "(/footnote)" is dropped. Tag models one match and writes it back as text.
 */
package com.lanmetra.esv.bible.ui.data

import com.lanmetra.esv.utils.SimpleQueue
import java.util.Stack
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TagMechanic @Inject constructor() {
    /**
     * Pseudo tags may contain only lowercase letters and digits. The HTML branch takes the
     * shortest span between any "<" and ">", so attributes are included.
     */
    private val entireTagPattern = Regex("(\\(/?[a-z0-9]+?\\)|</?.*?>)")
    private val tagNamePattern = Regex("[(<]/?([a-z0-9]+?)[>)\\s]")

    fun fixMismatchedTags(pseudoHtml: String): String {
        var resultHtml = pseudoHtml
        val openedTags = Stack<Tag>()
        val prependedTags = SimpleQueue<Tag>()
        val allTags = entireTagPattern.findAll(pseudoHtml)
        for (tagMatch in allTags) {
            val tagString = tagMatch.value.trim()

            // The first character picks the type and the second picks the position. The name ends
            // at ">", ")" or whitespace, so "<a href=x>" yields the name "a".
            val tag = Tag(
                type = if (tagString[0] == '<') TagType.Html else TagType.Pseudo,
                position = if (tagString[1] == '/') TagPosition.Closing else TagPosition.Opening,
                name = tagNamePattern.find(tagString)!!.groups[1]!!.value
            )

            // Only the top of the stack is compared, so "<a><b></a>" queues "</a>" for a prepended
            // opening tag instead of matching the earlier "<a>".
            if (openedTags.isEmpty()) {
                if (tag.isClosing()) {
                    // A closing tag whose opening tag is not part of this text;
                    // the matching opening tag is prepended at the end.
                    prependedTags.add(tag)
                    continue
                }
                openedTags.push(tag)
            } else {
                val lastOpenTag = openedTags.peek()
                if (tag.closes(lastOpenTag)) {
                    openedTags.pop()
                } else if (tag.isClosing()) {
                    prependedTags.add(tag)
                } else {
                    openedTags.push(tag)
                }
            }
        }

        // Popping appends the innermost tag first, so "<a><b>" becomes "<a><b></b></a>".
        // Attributes of the opener are not carried over.
        while (openedTags.isNotEmpty()) {
            val tag = openedTags.pop().copy(position = TagPosition.Closing)
            resultHtml += tag.generate()
        }

        // Taking closers in queue order and prepending each one puts later closers outermost, so
        // "</a></b>" becomes "<b><a></a></b>".
        while (prependedTags.isNotEmpty()) {
            val tag = prependedTags.remove().copy(position = TagPosition.Opening)
            resultHtml = tag.generate() + resultHtml
        }

        return resultHtml.replace("(/footnote)", "")
    }

    private data class Tag(
        val type: TagType,
        val position: TagPosition,
        val name: String
    ) : Comparable<Tag> {
        fun isClosing(): Boolean = position == TagPosition.Closing

        fun generate(): String {
            return when (type) {
                TagType.Html -> when (position) {
                    TagPosition.Opening -> "<$name>"
                    TagPosition.Closing -> "</$name>"
                }
                TagType.Pseudo -> when (position) {
                    TagPosition.Opening -> "($name)"
                    TagPosition.Closing -> "(/$name)"
                }
            }
        }

        fun closes(other: Tag): Boolean {
            return this.position == TagPosition.Closing && other.position == TagPosition.Opening && this.name == other.name
        }

        override fun compareTo(other: Tag): Int = 0
    }

    private enum class TagType {
        Html,
        Pseudo
    }

    private enum class TagPosition {
        Opening,
        Closing
    }
}
