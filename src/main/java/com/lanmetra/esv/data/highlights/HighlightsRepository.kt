/*
 * Exposes highlight reads by forwarding each call unchanged to the injected HighlightsDataSource,
 * adding no caching, filtering or mapping of its own.
 */
package com.lanmetra.esv.data.highlights

import com.telvebex.bibleref.BibleRef
import com.lanmetra.esv.dbclient.models.bible.Highlight
import javax.inject.Inject

class HighlightsRepository @Inject constructor(
    private val dataSource: HighlightsDataSource
) {
    fun getAllHighlights(): List<Highlight> = dataSource.getAllHighlights()

    fun getHighlightsForChapter(ref: BibleRef): List<Highlight> = dataSource.getHighlightsForChapter(ref)
}
