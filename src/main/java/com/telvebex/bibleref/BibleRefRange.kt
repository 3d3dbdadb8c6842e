/*
 * Holds an inclusive, ordered pair of BibleRefs and formats it as one string, leaving out of the
 * end whatever it shares with the start. The order check uses BibleRef.compareTo, so a chapter ref
 * counts as its verse 1.
 */
package com.telvebex.bibleref

/**
 * The verses from [start] through [end], both included. An end before the start throws
 * IllegalArgumentException; a range of one verse has start == end.
 */
data class BibleRefRange(
    val start: BibleRef,
    val end: BibleRef
) {
    init {
        require(start <= end) {
            "End reference (${end.humanReadable}) must be equal or greater than start reference (${start.humanReadable})."
        }
    }

    /** "John 3:16-18", "John 3:16-4:2", "Genesis 50:1-Exodus 1:5", or "John 3:16" for one verse. */
    val humanReadable: String
        get() = format(start.humanReadable, end.humanReadable)

    /** As [humanReadable] with abbreviated book names: "Gen 1:1-5". */
    val humanReadableAbbrv: String
        get() = format(start.humanReadableAbbrv, end.humanReadableAbbrv)

    /**
     * Keeps the whole end for another book, only the verse when the chapter matches and both
     * verses are set, and chapter and verse otherwise.
     */
    private fun format(startText: String, endText: String): String = when {
        start == end -> startText
        start.book != end.book -> "$startText-$endText"
        start.chapter == end.chapter && start.verse != null && end.verse != null -> "$startText-${end.verse}"
        else -> "$startText-${end.chapterAndVerse()}"
    }

    companion object {
        /** From the book's first verse to its last. */
        fun entireBook(book: Int): BibleRefRange {
            // The chapter ref is only a step to get the verse count of the book's last chapter,
            // which becomes the end verse.
            val lastChapter = BibleRef(book, getNumChaptersInBook(book))
            return BibleRefRange(BibleRef(book, 1, 1), lastChapter.copy(verse = lastChapter.getNumVersesInChapter()))
        }
    }
}
