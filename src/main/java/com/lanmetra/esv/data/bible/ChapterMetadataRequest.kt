/*
 * Bundles what processChapterMetadata needs: the chapter data it rewrites, the chapter number,
 * display settings and link color.
 */
package com.lanmetra.esv.data.bible

import com.telvebex.bibleref.AbsoluteChapterNum
import com.lanmetra.esv.settings.DisplaySettings

data class ChapterMetadataRequest(
    val workingChapterData: FormattedBibleTextSource.WorkingChapterData,
    @AbsoluteChapterNum val absChapterNum: Int,
    val displaySettings: DisplaySettings,
    val linkColor: Int
)
