package com.lanmetra.esv.data.bible

import com.telvebex.bibleref.AbsoluteChapterNum
import com.lanmetra.esv.domain.HtmlText
import javax.inject.Inject

/**
 * The single source of truth for the text of chapters in the Bible.
 *
 * @param dataSource Responsible for getting the data. Can be remote or local.
 * @param cache In-memory cache.
 * @param cacheEnabled If the in-memory cache should be utilized for getting chapters.
 */
class BibleTextRepository @Inject constructor(
    private val dataSource: BibleTextDataSource,
    private val cache: BibleTextMemCache,
    var cacheEnabled: Boolean = true
) {
    /**
     * @param absChapterNum The 0-indexed absolute chapter num.
     * @return The text for the chapter at [absChapterNum]
     */
    fun getChapterText(@AbsoluteChapterNum absChapterNum: Int): @HtmlText String {
        if (cacheEnabled) {
            // A cache hit returns early and skips the data source entirely.
            cache.getChapterText(absChapterNum)?.let { return it }
        }
        // Results are cached even when empty, so an empty result is served from cache until
        // evicted.
        return dataSource.getChapterText(absChapterNum).also {
            if (cacheEnabled) {
                cache.addChapterText(absChapterNum, it)
            }
        }
    }
}
