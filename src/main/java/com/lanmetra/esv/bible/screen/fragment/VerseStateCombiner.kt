/*
 * Builds the tooltip's VerseState for one fixed selection from the current bookmarks, a highlight
 * and two feature flags, wrapped as an Option.
 */
package com.lanmetra.esv.bible.screen.fragment

import com.telvebex.bibleref.BibleRefRange
import com.lanmetra.esv.bible.screen.modals.tooltip.VerseState
import com.lanmetra.esv.bookmarks.domain.model.Bookmark
import com.lanmetra.esv.domain.None
import com.lanmetra.esv.domain.Option
import com.lanmetra.esv.domain.Some
import com.lanmetra.esv.domain.asOption
import com.lanmetra.esv.highlights.domain.model.HighlightColor

class VerseStateCombiner(private val selectedRange: BibleRefRange) {

    suspend operator fun invoke(
        bookmarks: List<Bookmark>,
        highlight: Option<HighlightColor>,
        compareEnabled: Boolean,
        parallelEnabled: Boolean,
    ): Option<VerseState> {
        // Only a bookmark placed at the start of the selection counts
        val maybeBookmark = bookmarks.firstOrNull { it.ref ==  selectedRange.start }
        // Holds the bookmark's color as Some when a bookmark matches the start verse, and None
        // otherwise; the highlight and both flags go into VerseState unchanged.
        val bookmark = if (maybeBookmark == null) None else Some(maybeBookmark.color)

        return VerseState(
            selectedRange,
            compareEnabled,
            highlight,
            bookmark,
            parallelEnabled
        ).asOption()
    }
}
