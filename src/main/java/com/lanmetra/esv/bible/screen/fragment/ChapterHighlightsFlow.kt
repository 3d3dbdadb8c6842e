/*
 * Extension that builds the highlights flow for the chapter a display currently shows. It
 * delegates to a helper that is used once.
 */
package com.lanmetra.esv.bible.screen.fragment

import com.telvebex.bibleref.BibleTextDisplay

/**
 * Highlights follow the chapter of the display's current reference.
 */
public suspend fun BibleViewModel.chapterHighlightsFlow(display: BibleTextDisplay) =
    ChapterHighlightsFlow(this).invoke(display)

/**
 * Holds only the view model. A fresh helper is created for each call and then dropped.
 */
private class ChapterHighlightsFlow(private val viewModel: BibleViewModel) {
    // Each call builds a new flow for that reference, not a shared one.
    suspend operator fun invoke(display: BibleTextDisplay) =
        viewModel.getHighlightsForChapterFlow.invoke(display.currentRef)

}
