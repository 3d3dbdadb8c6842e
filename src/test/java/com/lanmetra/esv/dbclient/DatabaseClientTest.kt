/*
 * Exercises the legacy SQLite store through DatabaseClient, with DatabaseHelper used directly only
 * to inspect the user row. The store keeps one user row with id 1, plus favourites, notes,
 * highlights, three bookmarks, verse and search history, and legacy library items. An offline flag
 * of 1 puts a row in the matching offline list; updating it to 0 with a server id takes it out.
 * Favourites are soft-deleted and leave the table only once the server's deletion is reported,
 * while notes and highlights are removed outright.
 */
package com.lanmetra.esv.dbclient

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lanmetra.esv.dbclient.models.bible.Highlight
import com.lanmetra.esv.dbclient.models.bible.Note
import com.lanmetra.esv.dbclient.models.server.LibraryItem
import com.telvebex.bibleref.BibleRef
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules of the legacy store (ESVBible.db), through the client as the app calls it. */
@RunWith(RobolectricTestRunner::class)
class DatabaseClientTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val client = DatabaseClient(context)

    @Test
    fun userRowOneIsCreatedOnDemandAndLogoutWipesTheStore() {
        // A new store has no user row until updateUser creates one.
        assertFalse(DatabaseHelper(context).checkIfUserIsInDB())
        client.updateUser("key-1")
        // The second update overwrites row 1 rather than adding a second user.
        client.updateUser("key-2")
        assertEquals("key-2", DatabaseHelper(context).getUserById(1).auth_key)
        // instance is a singleton: two reads give the same object.
        assertSame(DatabaseClient.instance, DatabaseClient.instance)

        client.addFavorite("43003016", "", "2020-01-01 00:00:00", "", true, 0)
        // Logout empties the store but leaves user row 1 with an empty key, and it sets the
        // bookmarks up, which is what later lets them be written.
        client.logout()
        assertEquals("", client.user.auth_key)
        assertEquals(1, client.user.id)
        assertTrue(client.getFavorites(null).isEmpty())
        assertNotNull(client.getBookMarks())
    }

    @Test
    fun favoritesAreSoftDeletedUntilTheServerConfirms() {
        // Offline flag 1 with no server id, so getOfflineFavorites lists it.
        client.addFavorite("43003016", "", "2020-01-01 00:00:00", null, false, 1)
        client.addFavorite("01001001", "", "2020-01-02 00:00:00", "9", true, 0)
        // 01001001 comes back first even though it was added second.
        assertEquals(listOf("01001001", "43003016"), client.getFavoritesWithoutDelete(null).map { it.verse_location })
        assertEquals(listOf("43003016"), client.getOfflineFavorites().map { it.verse_location })

        val fav = client.getFavoriteByLocation("43003016")!!
        // Clearing the offline flag and recording server id 12 removes the favourite from the
        // offline list.
        client.updateFavoriteWithServerId(fav, 0, true, "12")
        assertEquals("12", client.getFavoriteByLocation("43003016")!!.server_id)
        assertTrue(client.getOfflineFavorites().isEmpty())

        // Deleting with false leaves the favourite counted as present and not deleted.
        client.deleteFavorite("43003016", false)
        assertTrue(client.doesFavoriteExistWithoutDelete("43003016"))
        // shouldDelete marks the row deleted but keeps it: it still exists and exists as deleted,
        // yet it drops out of every non-deleted read.
        client.updateFavorite(fav, 1, true, shouldDelete = true)
        assertTrue(client.doesFavoriteExist("43003016"))
        assertTrue(client.doesFavoriteExistWithDelete("43003016"))
        assertFalse(client.doesFavoriteExistWithoutDelete("43003016"))
        assertEquals(listOf("01001001"), client.getFavoritesWithoutDelete(null).map { it.verse_location })

        // The server's confirmation is what finally removes the row.
        client.serverDeleteSuccessForFavorite("43003016")
        assertFalse(client.doesFavoriteExist("43003016"))
    }

    @Test
    fun notesAreUpsertedByLocationAndHardDeleted() {
        client.updateNoteLocally(Note(0, "43003016", "<p>a</p>", "2020-01-02 00:00:00", "7", 1))
        // A second write at the same location replaces the note's text instead of adding a note.
        client.updateNoteLocally(Note(0, "43003016", "<p>b</p>", "2020-01-02 00:00:00", "7", 1))
        // A note with the delete marker in its date field is stored and counted by getNotes, but
        // getNotesWithoutDelete leaves it out.
        client.addNoteLocally(Note(0, "01001001", "gone", "DELETE", "8", 0))
        assertEquals(2, client.getNotes(null).size)
        assertEquals(listOf("<p>b</p>"), client.getNotesWithoutDelete(null).map { it.note_string })
        assertEquals(listOf("43003016"), client.getOfflineNotes().map { it.verse_location })

        // This is true only when the note exists and the given time is later than its stored time.
        // An earlier time gives false, and so does a location with no note.
        assertFalse(client.doesNoteExistAndNeedUpdating("43003016", "2020-01-01 00:00:00"))
        assertTrue(client.doesNoteExistAndNeedUpdating("43003016", "2020-01-03 00:00:00"))
        assertFalse(client.doesNoteExistAndNeedUpdating("02001001", "2020-01-03 00:00:00"))

        // Notes are removed outright rather than marked.
        client.deleteNoteLocally("43003016")
        assertFalse(client.doesNoteExist("43003016"))
    }

    @Test
    fun highlightsAreUpsertedByLocationAndReadPerChapter() {
        client.updateHighlightLocally(highlight("43003016", "red", 1))
        // Same location, so the blue highlight with offline 0 replaces the red one. That leaves
        // four rows, and only the yellow highlight is offline.
        client.updateHighlightLocally(highlight("43003016", "blue", 0))
        client.updateHighlightLocally(highlight("43003001", "yellow", 1))
        client.updateHighlightLocally(highlight("43004001", "red", 0))
        client.updateHighlightLocally(highlight("01003016", "red", 0))
        assertEquals("blue", client.getHighlightByLocation("43003016")!!.color)
        assertEquals(4, client.getHighlights(null).size)
        assertEquals(listOf("43003001"), client.getOfflineHighlights().map { it.verse_location })

        // The chapter lookup matches book and chapter: it finds the two John 3 verses once each,
        // not 43004001 or 01003016.
        val john3 = client.getHighlightsForChapter(BibleRef(43, 3)).map { it.verse_location }
        assertEquals(setOf("43003016", "43003001"), john3.toSet())
        assertEquals(2, john3.size)
        // A chapter with no highlights gives an empty list.
        assertTrue(client.getHighlightsForChapter(BibleRef(66, 22, 21)).isEmpty())

        client.deleteHighlightLocally("43003016")
        // The verse in the ref does not narrow the lookup; the deleted verse is simply gone from
        // the chapter.
        assertEquals(listOf("43003001"), client.getHighlightsForChapter(BibleRef(43, 3, 5)).map { it.verse_location })
    }

    @Test
    fun bookmarksChangeOnlyOnceInitialisedAndReportOfflineChanges() {
        // On a fresh store getBookMarks is null, and a bookmark write at that point does not
        // create the bookmarks.
        client.updateRedBookmarkLocally("43003016", "2020-01-01 00:00:00", 1)
        assertNull(client.getBookMarks())

        client.logout()
        client.updateRedBookmarkLocally("43003016", "2020-01-01 00:00:00", 1)
        client.updateBlueBookmarkLocally("01001001", "2020-01-01 00:00:00", 0)
        // They are returned in red, blue, gold order; the gold one was never set and has an empty
        // location.
        val (red, blue, gold) = client.getBookMarks()!!
        assertEquals("43003016", red.verse_location)
        assertEquals("01001001", blue.verse_location)
        assertEquals("", gold.verse_location)
        // Only the red write had offline 1, so only red is reported as an offline change.
        assertEquals("43003016", client.getOfflineRedBookMark()!!.verse_location)
        assertNull(client.getOfflineBlueBookMark())
    }

    @Test
    fun historyKeepsOneEntryPerVerseAndAtMostAHundred() {
        // Re-adding a verse moves it to the front instead of adding a second entry.
        client.addHistory("43003016")
        client.addHistory("01001001")
        client.addHistory("43003016")
        assertEquals(listOf("01001001", "43003016"), client.getHistorys(5).map { it.verse_location })

        // 120 more distinct verses push the history past its cap.
        for (chapter in 1..120) {
            client.addHistory(BibleRef(19, chapter, 1).verseId)
        }
        val all = client.getHistorys(null)
        // The history is capped at 100, and the newest entry, chapter 120, comes first.
        assertEquals(100, all.size)
        assertEquals(BibleRef(19, 120, 1).verseId, client.getHistorys(1).single().verse_location)

        client.deleteHistory("43003016")
        assertTrue(client.getHistorys(null).none { it.verse_location == "43003016" })
    }

    @Test
    fun searchHistoryIsKeptAsTypedOnceAndCleared() {
        // A repeated query is kept once and returned exactly as typed, apostrophe included, with
        // the newest first.
        client.addSearchHistory("John's love", "2020-01-01")
        client.addSearchHistory("John's love", "2020-01-02")
        client.addSearchHistory("grace", "2020-01-03")
        assertEquals(listOf("grace", "John's love"), client.getSearchHistorys(10).map { it.input })

        client.deleteSearchHistory()
        assertTrue(client.getSearchHistorys(null).isEmpty())
    }

    @Test
    fun legacyLibraryItemsAreReadFromTheContentAppRowsForMigration() {
        // The legacy row packs title and ranking into one field and slug and kind into another. On
        // read they are split at the underscore ("ESV Study Bible_3" gives ranking 3), and the
        // cover path comes back as a file URL.
        client.addLibraryItemList(listOf(LibraryItem(0, "ESV Study Bible_3", "gospel_study", "/data/content_app/a.jpg", "")))
        val item = client.getLegacyLibraryItems().single()
        assertEquals("gospel", item.slug)
        assertEquals("ESV Study Bible", item.title)
        assertEquals("study", item.kind)
        assertEquals(3, item.ranking)
        assertEquals("file:///data/content_app/a.jpg", item.coverImagePathUrl)

        client.deleteLegacyLibraryItems()
        assertTrue(client.getLegacyLibraryItems().isEmpty())
    }

    /**
     * Id 0, a fixed time and empty other fields: only the location, colour and offline flag vary.
     */
    private fun highlight(location: String, color: String, offline: Int) =
        Highlight(0, location, "", color, "2020-01-01 00:00:00", "", offline)
}
