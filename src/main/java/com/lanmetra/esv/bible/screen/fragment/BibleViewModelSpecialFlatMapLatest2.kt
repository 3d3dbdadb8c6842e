package com.lanmetra.esv.bible.screen.fragment

import com.telvebex.bibleref.BibleTextDisplay

/**
 * Highlights follow the chapter of the display's current reference.
 */
public suspend fun BibleViewModel.bibleViewModel2FlatMapLatest(display: BibleTextDisplay) =
    BibleViewModelSpecialFlatMapLatest2(this).invoke(display)

private class BibleViewModelSpecialFlatMapLatest2(private val viewModel: BibleViewModel) {
    // Each call builds a new flow for that reference, not a shared one.
    suspend operator fun invoke(display: BibleTextDisplay) =
        viewModel.getHighlightsForChapterFlow.invoke(display.currentRef)

}
