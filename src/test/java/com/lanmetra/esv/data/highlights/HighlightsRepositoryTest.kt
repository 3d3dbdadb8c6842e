/*
 * Checks that HighlightsRepository, reading the legacy SQLite store through DatabaseClient, picks
 * out one chapter's highlights by their location strings, and that getAllHighlights returns every
 * stored row.
 */
package com.lanmetra.esv.data.highlights

import androidx.test.core.app.ApplicationProvider
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.dbclient.models.bible.Highlight
import com.telvebex.bibleref.BibleRef
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The highlights the chapter text is painted with, read from the legacy store as the popup saves them. */
@RunWith(RobolectricTestRunner::class)
class HighlightsRepositoryTest {

    @Test
    fun chapterGivesEachHighlightedVerseOfThatChapterWithItsColour() {
        val client = DatabaseClient(ApplicationProvider.getApplicationContext())
        // Of these rows, the last two fall outside the chapter: one is in chapter 30 of the same
        // book and the other is in the next book.
        listOf("43003001" to "red", "43003016" to "blue", "43003036" to "yellow", "43030001" to "red", "44003016" to "red")
            .forEach { (location, colour) ->
                client.updateHighlightLocally(Highlight(0, location, "", colour, "2020-01-01 00:00:00", "", 1))
            }
        val repo = HighlightsRepository(HighlightsSqliteDataSource(client))

        // Any verse of a chapter selects the whole chapter, so asking with John 3:16 returns
        // verses 1, 16 and 36, each with its colour.
        val painted = repo.getHighlightsForChapter(BibleRef(43, 3, 16))
            .associate { BibleRef.fromVerseId(it.verse_location) to it.color }
        assertEquals(
            mapOf(BibleRef(43, 3, 1) to "red", BibleRef(43, 3, 16) to "blue", BibleRef(43, 3, 36) to "yellow"),
            painted,
        )
        assertTrue(painted.keys.first { it.verse == 1 }.isFirstVerseInChapter())
        // getAllHighlights ignores chapters and returns all five rows.
        assertEquals(5, repo.getAllHighlights().size)
    }
}
