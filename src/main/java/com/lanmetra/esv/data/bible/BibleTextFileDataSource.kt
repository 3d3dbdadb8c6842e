package com.lanmetra.esv.data.bible

import android.content.Context
import com.telvebex.bibleref.AbsoluteChapterNum
import com.lanmetra.esv.domain.HtmlText
import com.lanmetra.esv.utils.getStringFromAssets
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * An implementer for [BibleTextDataSource] that reads the chapter files from the application's
 * assets.
 *
 * @param context The Android context.
 */
class BibleTextFileDataSource @Inject constructor(
    @ApplicationContext private val context: Context
) : BibleTextDataSource {

    /**
     * An unreadable or missing asset yields an empty string instead of an error, so callers cannot
     * tell a missing file apart from empty content. Chapter 0 reads bible_chapters/1.html.
     */
    override fun getChapterText(@AbsoluteChapterNum absChapterNum: Int): @HtmlText String {
        // Note: The chapter nums for these files are 1-indexed
        return context.getStringFromAssets("$FOLDER_IN_ASSETS/${absChapterNum + 1}.html") ?: ""
    }

    private companion object {
        const val FOLDER_IN_ASSETS = "bible_chapters"
    }
}
