/*
 * Carries what processChapterMetadata needs: the working data it mutates, the chapter number,
 * display settings and heading link color.
 */
package com.lanmetra.esv.bible.ui.data

import com.telvebex.bibleref.AbsoluteChapterNum
import com.lanmetra.esv.bible.ui.settings.BibleDisplaySettings

data class ChapterMetadataRequest(
    val workingChapterData: FormattedBibleTextSource.WorkingChapterData,
    @AbsoluteChapterNum val absChapterNum: Int,
    val displaySettings: BibleDisplaySettings,
    val linkColor: Int,
)
