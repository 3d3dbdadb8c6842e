/*
 * Bundles chapter data, a reference range, display settings, a view width, highlights and four
 * colors into one immutable value.
 */
package com.lanmetra.esv.bible.ui.data

import androidx.annotation.ColorInt
import com.telvebex.bibleref.BibleRefRange
import com.lanmetra.esv.bible.ui.settings.BibleDisplaySettings

data class TextRangeRequest(
    val workingChapterData: FormattedBibleTextSource.WorkingChapterData,
    val range: BibleRefRange,
    val displaySettings: BibleDisplaySettings,
    val textViewWidth: Int,
    @ColorInt val scriptureTextColor: Int,
    @ColorInt val headingTextColor: Int,
    @ColorInt val redLetterTextColor: Int,
    @ColorInt val linkColor: Int,
    val highlightsData: HighlightsData
)
