/*
 * Checks the Room stores for verse history and search history on the in-memory database. Verse
 * history keeps every visit, newest first. Search history keeps one entry per search text, ordered
 * by its number with the highest first, and can limit how many entries a read returns.
 */
package com.lanmetra.esv.database

import com.lanmetra.esv.database.searchhistory.SearchHistoryRoomDataSource
import com.lanmetra.esv.database.versehistory.VerseHistoryRoomDataSource
import com.lanmetra.esv.history.domain.model.VerseHistory
import com.lanmetra.esv.search.domain.SearchHistoryItem
import com.telvebex.bibleref.BibleRef
import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class HistoryStoresTest : InMemoryDbTest() {

    @Test
    fun verseHistoryIsNewestFirstAndDeletedByVerse() = runBlocking {
        val store = VerseHistoryRoomDataSource(db.verseHistoryDao())
        val john = BibleRef(43, 3, 16)
        val genesis = BibleRef(1, 1, 1)
        val romans = BibleRef(45, 8, 28)
        // The visits are added out of time order, John 3:16 is visited twice, and the entry with a
        // null time is expected last.
        store.addVerseToHistory(VerseHistory(john, Instant.ofEpochMilli(1000)))
        store.addVerseToHistory(VerseHistory(genesis, Instant.ofEpochMilli(3000)))
        store.addVerseToHistory(VerseHistory(john, Instant.ofEpochMilli(2000)))
        store.addVerseToHistory(VerseHistory(romans, null))

        val history = store.getVerseHistory()
        assertEquals(listOf(genesis, john, john, romans), history.map { it.ref })
        // Both John visits are kept as separate rows, and each of the four rows gets its own
        // positive id.
        assertEquals(4, history.map { it.id }.filter { it > 0 }.toSet().size)
        assertEquals(history, store.getVerseHistoryFlow().first())

        // Deleting by verse removes every visit to that verse.
        store.deleteVerseHistory(john)
        assertEquals(listOf(genesis, romans), store.getVerseHistory().map { it.ref })
        store.clearVerseHistory()
        assertTrue(store.getVerseHistory().isEmpty())
    }

    @Test
    fun searchHistoryKeepsOneEntryPerTextNewestFirstUpToTheLimit() = runBlocking {
        val store = SearchHistoryRoomDataSource(db.searchHistoryDao())
        store.addSearchHistory("love", 1)
        store.addSearchHistory(SearchHistoryItem("faith", 2))
        // A repeated text replaces its entry, so "love" keeps only its later value, 3.
        store.addSearchHistory("love", 3)
        // Within one batch the later item wins, so "hope" ends at 4, not 5.
        store.addSearchHistory(listOf(SearchHistoryItem("hope", 5), SearchHistoryItem("hope", 4)))

        val all = listOf(SearchHistoryItem("hope", 4), SearchHistoryItem("love", 3), SearchHistoryItem("faith", 2))
        assertEquals(all, store.getSearchHistory())
        // A limit keeps the first entries of the newest-first order, so a limit of 2 returns hope
        // and love, and a limit of 0 returns nothing.
        assertEquals(all.take(2), store.getSearchHistory(2))
        assertEquals(all.take(1), store.getSearchHistoryFlow(1).first())
        assertTrue(store.getSearchHistoryFlow(0).first().isEmpty())

        assertTrue(store.doesSearchHistoryExist("faith"))
        store.deleteSearchHistory("faith")
        assertFalse(store.doesSearchHistoryExist("faith"))
        store.deleteAllSearchHistory()
        assertTrue(store.getSearchHistory().isEmpty())
    }
}
