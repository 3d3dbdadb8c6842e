/*
 * Implements HighlightsDataSource on top of DatabaseClient; each method is a single delegating
 * call and returns the client's list as is.
 */
package com.lanmetra.esv.data.highlights

import com.telvebex.bibleref.BibleRef
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.dbclient.models.bible.Highlight
import javax.inject.Inject

class HighlightsSqliteDataSource @Inject constructor(private val db: DatabaseClient) : HighlightsDataSource {
    override fun getAllHighlights(): List<Highlight> = db.getHighlights(null)

    override fun getHighlightsForChapter(ref: BibleRef): List<Highlight> = db.getHighlightsForChapter(ref)
}
