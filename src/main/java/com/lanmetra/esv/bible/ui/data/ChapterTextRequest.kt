/*
 * Holds one chapter's working data and number together with display settings, text view width,
 * colors for scripture, headings, red-letter text and links, and highlight data.
 */
package com.lanmetra.esv.bible.ui.data

import com.telvebex.bibleref.AbsoluteChapterNum
import com.lanmetra.esv.bible.ui.settings.BibleDisplaySettings

data class ChapterTextRequest(
    val workingChapterData: FormattedBibleTextSource.WorkingChapterData,
    @AbsoluteChapterNum val absChapterNum: Int,
    val displaySettings: BibleDisplaySettings,
    val textViewWidth: Int,
    val scriptureTextColor: Int,
    val headingTextColor: Int,
    val redLetterTextColor: Int,
    val linkColor: Int,
    val highlightsData: HighlightsData,
)
