/*
 * Formats parsed references and ranges as one string, joining items with "; " and shortening a
 * follow-up in the same chapter to ", verse" or ", verse-verse". previousRef carries the last
 * single-chapter reference from item to item. A range that spans chapters resets it to null, so
 * the next item restates its book and chapter.
 */
package com.lanmetra.esv.bibleref.utils

import com.telvebex.bibleref.BibleRef
import com.telvebex.bibleref.BibleRefRange
import com.telvebex.bibleref.isSameChapterAs
import com.lanmetra.esv.domain.Either
import com.lanmetra.esv.domain.Left
import com.lanmetra.esv.domain.Right

fun List<Either<BibleRef, BibleRefRange>>.toHumanReadable(): String {
    val builder = StringBuilder()
    var previousRef: BibleRef? = null
    forEach { either ->
        previousRef = when (either) {
            is Left -> {
                // On the first item previousRef is null, so this check is false and the item gets
                // the "; " prefix that the final substring(2) strips.
                if (either.value.isSameChapterAs(previousRef)) {
                    builder += ", ${either.value.verse ?: 1}"
                } else {
                    builder += "; ${either.value.humanReadableAbbrv}"
                }
                either.value
            }
            is Right -> {
                val range = either.value
                if (range.start.isSameChapterAs(range.end) && range.start.isSameChapterAs(previousRef)) {
                    builder += ", ${range.start.verse ?: 1}-${range.end.verse ?: 1}"
                } else {
                    builder += "; ${range.humanReadableAbbrv}"
                }
                // Only a range inside one chapter can be continued by the next item, so its end
                // becomes the comparison point.
                if (range.start.isSameChapterAs(range.end)) range.end else null
            }
        }
    }
    // Drop the leading separator
    return if (builder.length > 2) builder.toString().substring(2) else builder.toString()
}

private operator fun StringBuilder.plusAssign(added: String) {
    this.append(added)
}

/**
 * A null other gives false, so a first item is never treated as a continuation.
 */
private fun BibleRef.isSameChapterAs(other: BibleRef?) = other?.isSameChapterAs(this) ?: false
