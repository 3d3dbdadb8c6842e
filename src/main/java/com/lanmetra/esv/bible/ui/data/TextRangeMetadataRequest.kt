/*
 * Groups working chapter data, a reference range, display settings and a link color into one
 * immutable value with data-class equality.
 */
package com.lanmetra.esv.bible.ui.data

import com.telvebex.bibleref.BibleRefRange
import com.lanmetra.esv.bible.ui.settings.BibleDisplaySettings

data class TextRangeMetadataRequest(
    val workingChapterData: FormattedBibleTextSource.WorkingChapterData,
    val range: BibleRefRange,
    val displaySettings: BibleDisplaySettings,
    val linkColor: Int
)
