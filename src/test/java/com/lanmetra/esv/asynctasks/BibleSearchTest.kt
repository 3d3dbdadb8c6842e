/*
 * Exercises ApiManager.searchBible and searchBibleBook through a receiver that records every call,
 * idling the main looper until results arrive. Each hit is a reference, then '#', the verse text,
 * '^' and a verse id. A book's third hit is a marker: its text is 'third' and its reference
 * carries '%2'. A full search must report searching as true, then false, and must add the query to
 * the search history in DatabaseClient.
 */
package com.lanmetra.esv.asynctasks

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.lanmetra.esv.R
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.utils.ApiManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The search screen's engine as the screen starts it (utils.ApiManager.searchBible/searchBibleBook),
 * over the generated placeholder text ("Placeholder text of <Book> <ch>:<v>").
 */
@RunWith(RobolectricTestRunner::class)
class BibleSearchTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** Records the calls the search screen gets. */
    private class Screen : SearchResultsReceiver {
        val searching = mutableListOf<Boolean>()
        var hits: ArrayList<String>? = null
        var bookHits: ArrayList<String>? = null
        // -99 means setSearchBookResults has not been called yet.
        var bookPosition = -99
        override fun setIsSearching(mIsSearching: Boolean) { searching += mIsSearching }
        override fun setSearchResults(hits: ArrayList<String>) { this.hits = hits }
        override fun setSearchBookResults(hits: ArrayList<String>, position: Int) {
            bookHits = hits
            bookPosition = position
        }
    }

    private fun search(input: String): List<String> {
        val screen = Screen()
        ApiManager.searchBible(input, context, screen)
        // waitFor idles the main looper between checks, so results posted to it reach the
        // receiver.
        waitFor { screen.hits != null }
        // The receiver must see exactly one start and one end of searching, in that order.
        assertEquals(listOf(true, false), screen.searching)
        return screen.hits!!
    }

    private fun history() = DatabaseClient.instance.getSearchHistorys(null).map { it.input }

    @Test
    fun hitsComeGroupedByBookAtMostThreeEachTheThirdAMarkerAndTheSearchIsRecorded() {
        // Only Jude's verses name Jude: its first two, then the marker carrying the verse index.
        assertEquals(
            listOf(
                "Jude 1:1#Placeholder text of Jude 1:1, standing in for the opening verse of this chapter.^65001001",
                "Jude 1:2#Placeholder text of Jude 1:2.^65001002",
                "Jude 1:3%2#third^65001003"
            ),
            search("Jude")
        )

        // A word in every verse: three entries from each book, in the order of the titles.
        val titles = context.resources.getStringArray(R.array.titles)
        val all = search("text of")
        assertEquals(titles.size * 3, all.size)
        // Splitting at the first ' <digits>:' leaves the book title; for example "Song of Solomon
        // 8:14#..." gives "Song of Solomon". i / 3 maps hits 0 to 2 to the first title, 3 to 5 to
        // the second, and so on.
        all.forEachIndexed { i, hit -> assertEquals(titles[i / 3], Regex(" \\d+:").split(hit)[0]) }
        // all[2] is the first book's marker entry, for its chapter 1, verse 3.
        assertTrue(all[2].contains("#third^01001"))

        // A short title is expanded to the full one ("Gen 1:3" → "Genesis 1:3").
        assertEquals("Genesis 1:3#Placeholder text of Genesis 1:3.^01001003", search("Gen 1:3")[0])

        assertTrue(history().containsAll(listOf("Jude", "text of", "Gen 1:3")))
    }

    @Test
    fun aBookSearchGivesTheRestOfOneBookAfterTheHitsShown() {
        val screen = Screen()
        // The screen asks with the marker entry at one-based position 3 and skips the two shown.
        ApiManager.searchBibleBook("Jude", "Jude 1:3%2#third^65001003", 3, 2, context, screen)
        waitFor { screen.bookHits != null }
        val hits = screen.bookHits!!
        assertEquals(2, screen.bookPosition)
        // substringBefore("#") keeps just the reference of each hit; the expected result is Jude
        // 1:3 through 1:25, in order.
        assertEquals((3..25).map { "Jude 1:$it" }, hits.map { it.substringBefore("#") })

        // A tag without '^' finds nothing.
        val broken = Screen()
        ApiManager.searchBibleBook("Jude", "Jude 1:3", 3, 2, context, broken)
        waitFor { broken.bookHits != null }
        assertEquals(emptyList<String>(), broken.bookHits)
    }

    @Test
    fun anEmptyQueryMatchesEveryVerseAndIsRecorded() {
        val hits = search("")
        assertEquals(context.resources.getStringArray(R.array.titles).size * 3, hits.size)
        // Books come in title order, so the last hit is Revelation's marker.
        assertEquals("Revelation 1:3%2#third^66001003", hits.last())
        assertTrue(history().contains(""))
    }

    /**
     * Polls for up to 20 seconds, idling the main looper and sleeping 20 ms each round. Past the
     * deadline, check throws IllegalStateException with "Timed out".
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
