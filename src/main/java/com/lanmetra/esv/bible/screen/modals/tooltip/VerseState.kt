/*
 * Captures how a verse range is annotated (favourite, highlight, bookmark and note) as one
 * immutable value.
 */
package com.lanmetra.esv.bible.screen.modals.tooltip

import com.telvebex.bibleref.BibleRefRange
import com.lanmetra.esv.bookmarks.domain.model.BookmarkColor
import com.lanmetra.esv.domain.None
import com.lanmetra.esv.domain.Option
import com.lanmetra.esv.highlights.domain.model.HighlightColor

data class VerseState(
    val refRange: BibleRefRange,
    val isFavorited: Boolean,
    val highlight: Option<HighlightColor>,
    val bookmark: Option<BookmarkColor>,
    val hasNote: Boolean,
) {
    companion object {
        /**
         * Gives the starting state for a range with no stored annotations; copy() can then set
         * individual fields.
         */
        fun unannotated(refRange: BibleRefRange) = VerseState(
            refRange = refRange,
            isFavorited = false,
            highlight = None,
            bookmark = None,
            hasNote = false,
        )
    }
}
