/*
 * Exercises the legacy server path against a local server, with SignedInLegacyUser providing a
 * signed-in user and a waitFor that names what it waits on. Each test changes a row through
 * DatabaseClient, waits for the push to write the server id back, and then either pulls with
 * downloadUserData or checks the row's pending state. The last test reads the server's notes over
 * plain HTTP to show what the offline sync sent.
 */
package com.lanmetra.esv.utils

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.dbclient.models.bible.Note
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The legacy server path of the main screens, against the stand-in server: each change made in the
 * legacy store is pushed (utils.ApiManager → UpdateServerTask), and the pull (ApiManagerImpl →
 * SyncFromAsyncTask) fills the store from the server.
 */
@RunWith(RobolectricTestRunner::class)
class LegacyServerSyncTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    @get:Rule
    val signedIn = SignedInLegacyUser()
    /**
     * Read on each use, so every access goes to the current DatabaseClient instance.
     */
    private val db get() = DatabaseClient.instance

    @Test
    fun aFavoriteIsPushedReadBackAndDeleted() {
        db.addFavorite("43003016", "", "2024-01-01 10:00:00", "", false, 1)
        // The push is done once the server's id is written back into the local row.
        signedIn.waitFor("the server id") { db.getFavoriteByLocation("43003016")?.server_id?.isNotEmpty() == true }
        val pushed = db.getFavoriteByLocation("43003016")!!
        // A pushed row has offline 0.
        assertEquals(0, pushed.offline)

        // The local row is dropped as if the server had confirmed a delete, so the pull below has
        // to bring it back.
        db.serverDeleteSuccessForFavorite("43003016")
        // The pull is started here; its progress is observed through the store.
        ApiManagerImpl().downloadUserData(context, true, false, false, db)
        signedIn.waitFor("the pulled favorite") { db.doesFavoriteExist("43003016") }
        // The pulled row carries the same server id as the one that was pushed.
        assertEquals(pushed.server_id, db.getFavoriteByLocation("43003016")!!.server_id)

        // The wait ends only when the row is gone.
        db.deleteFavorite("43003016", false)
        signedIn.waitFor("the confirmed delete") { !db.doesFavoriteExist("43003016") }
    }

    @Test
    fun aNoteEditedOnTheServerReplacesTheOlderLocalText() {
        // The server gets "server text"; once the push has written the server id back, the local
        // text is edited with a 2020 timestamp, older than the server's copy.
        val note = Note(verse_location = "19023001", note_string = "server text", modified = "", server_id = "", offline = 1)
        db.addNoteLocally(note)
        db.addNoteToServer(note)
        signedIn.waitFor("the server id") { db.getNoteByLocation("19023001")?.server_id?.isNotEmpty() == true }
        db.updateNoteLocally(db.getNoteByLocation("19023001")!!.apply { note_string = "older text"; modified = "2020-01-01 00:00:00" })

        ApiManagerImpl().downloadUserData(context, true, false, false, db)
        // The pull replaces the local text with the server's newer text.
        signedIn.waitFor("the server's text") { db.getNoteByLocation("19023001")!!.note_string == "server text" }
    }

    @Test
    fun aDeleteTheServerRefusesStaysPending() {
        // An id the server never gave: it answers 404, so the delete is kept for a later sync.
        db.addFavorite("01001001", "", "2024-01-01 10:00:00", "999", true, 0)
        // The server refuses the delete of id "999" with 404, so the row stays.
        db.deleteFavorite("01001001", false)
        signedIn.waitFor("the pending delete") { db.doesFavoriteExistWithDelete("01001001") }
        // The row is marked for delete, keeps offline 1, and no undeleted copy of it remains.
        assertEquals(1, db.getFavoriteByLocation("01001001")!!.offline)
        assertFalse(db.doesFavoriteExistWithoutDelete("01001001"))
    }

    @Test
    fun theOfflineSyncPushesNoNoteOlderThanTheServersCopy() {
        // Each note gets the server's text first, then an older local edit, and is returned as
        // last stored.
        val olderNotes = listOf("19023001", "43003016").map { location ->
            db.addNoteLocally(Note(verse_location = location, note_string = "server text", modified = "", server_id = "", offline = 1))
            // The stored row, with its own id, which the push writes back.
            db.addNoteToServer(db.getNoteByLocation(location)!!)
            signedIn.waitFor("the server id") { db.getNoteByLocation(location)?.server_id?.isNotEmpty() == true }
            db.updateNoteLocally(db.getNoteByLocation(location)!!.apply { note_string = "older text"; modified = "2020-01-01 00:00:00" })
            db.getNoteByLocation(location)!!
        }

        // The notes are passed in reverse order; every other list is empty.
        ApiManager.syncOfflineDataToServer(context, emptyList(), olderNotes.reversed().toMutableList(), null, null, null, emptyList(), false, true)
        // Its follow-up pull has run, and a push made now lands after any push of the sync.
        signedIn.waitFor("the pull") { db.getNoteByLocation("43003016")!!.note_string == "server text" }
        db.addFavorite("01001001", "", "2024-01-01 10:00:00", "", false, 1)
        signedIn.waitFor("the favorite's server id") { db.getFavoriteByLocation("01001001")?.server_id?.isNotEmpty() == true }

        // The limit is large enough to return every note in one response.
        val connection = URL(ApiManager.URL + ApiManager.NOTES + "/?limit=999999").openConnection() as HttpURLConnection
        connection.setRequestProperty("X-APIKEY", ApiManager.X_API_KEY)
        connection.setRequestProperty("X-USERAUTH", db.user.auth_key)
        val serverNotes = JSONObject(connection.inputStream.reader().readText()).getJSONArray("objects")
        // Both server copies still hold "server text", so neither older local edit was pushed.
        assertEquals(listOf("server text", "server text"), (0 until serverNotes.length()).map { serverNotes.getJSONObject(it).getString("content") })
    }
}
