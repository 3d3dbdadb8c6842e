/*
 * Builds the state behind a verse selection. For a selected range it joins the bookmarks, the
 * start verse's highlight, favorite and note flags, and the range's verse state.
 */
package com.lanmetra.esv.bible.screen.fragment

import com.telvebex.bibleref.BibleRefRange
import com.lanmetra.esv.domain.None
import com.lanmetra.esv.domain.Option
import com.lanmetra.esv.domain.Some
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

/**
 * With no selected range the result is a single None emission, not an empty flow.
 */
public suspend fun BibleViewModel.selectedRangeStateFlow(option: Option<BibleRefRange>) =
    SelectedRangeStateFlow(this).invoke(option)

/**
 * Each lookup is made on the start verse. So a range that ends on another verse shows exactly the
 * state of its first verse.
 */
private class SelectedRangeStateFlow(private val viewModel: BibleViewModel) {
    // All highlight, favorite and note lookups use only the range's start verse.
    suspend operator fun invoke(option: Option<BibleRefRange>) = when (option) {
        is Some -> combine(
            viewModel.getBookmarksFlow(),
            option.value.start.let { viewModel.getVerseHighlightFlow(it) },
            option.value.start.let { viewModel.isVerseFavoritedFlow(it) },
            option.value.start.let { viewModel.doesVerseHaveNote(it) },
            option.value.verseState()
        )

        is None -> flowOf(None)
    }

}
