/*
 * Groups in one immutable value all the inputs for formatting one chapter's text: source chapter
 * data, view width, display settings, colors and highlights.
 */
package com.lanmetra.esv.data.bible

import com.telvebex.bibleref.AbsoluteChapterNum
import com.lanmetra.esv.settings.DisplaySettings

data class ChapterTextRequest(
    val workingChapterData: FormattedBibleTextSource.WorkingChapterData,
    @AbsoluteChapterNum val absChapterNum: Int,
    val displaySettings: DisplaySettings,
    val textViewWidth: Int,
    val primaryTextColor: Int,
    val redLetterTextColor: Int,
    val linkColor: Int,
    val highlightsData: HighlightsData,
)
