/*
 * Contract for reading stored highlights, either all of them or one chapter's.
 */
package com.lanmetra.esv.data.highlights

import com.telvebex.bibleref.BibleRef
import com.lanmetra.esv.dbclient.models.bible.Highlight

interface HighlightsDataSource {
    fun getAllHighlights(): List<Highlight>

    fun getHighlightsForChapter(ref: BibleRef): List<Highlight>
}
