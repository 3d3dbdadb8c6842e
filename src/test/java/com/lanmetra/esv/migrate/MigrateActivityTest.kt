/*
 * Tests the import of an old on-device database. writeOldDatabase builds a version-3 SQLite file
 * holding one favorite, one highlight and one note. Either MigrateActivity is opened and its
 * button clicked, or MigrateLocallyActivity is opened and starts on its own; the test then polls
 * until the activity finishes. Assertions read the legacy store through DatabaseClient.instance,
 * and after the full import they also query the server's list endpoints with the signed-in user's
 * auth key. The SignedInLegacyUser rule supplies the account and the waitFor polling, and online()
 * runs before each test so the connectivity check sees an internet-capable network.
 */
package com.lanmetra.esv.migrate

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import com.lanmetra.esv.R
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.utils.ApiManager
import com.lanmetra.esv.utils.SignedInLegacyUser
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The old-data import as PersonalFragment starts it after sign-in: a pre-v5 database
 * (`esv_user_preferences`) is on the device, MigrateActivity opens and its import button pulls the
 * account, then Migrator moves the old favorites, highlights and notes into the legacy store and
 * onto the stand-in server, and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class MigrateActivityTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @get:Rule
    val signedIn = SignedInLegacyUser()

    /**
     * A getter, so each use re-reads DatabaseClient.instance and follows whichever client is
     * current when the assertion runs.
     */
    private val db get() = DatabaseClient.instance

    @Before
    fun online() {
        // Migrator imports only with a connection (Wi-Fi here).
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        // The capabilities carry both INTERNET and TRANSPORT_WIFI and are attached to the active
        // network, which is the network the connectivity check reads.
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
    }

    @Test
    fun anOldDatabaseIsImportedAndPushed() {
        writeOldDatabase()
        val activity = Robolectric.buildActivity(MigrateActivity::class.java).setup().get()
        // The import runs asynchronously after the click, so the next line polls for the screen
        // closing instead of asserting at once.
        activity.findViewById<android.view.View>(R.id.migrate_button).performClick()
        signedIn.waitFor("the import to close the screen") { activity.isFinishing }

        // A non-empty server_id shows the favorite was pushed and the server's id was written back
        // into the local row.
        assertTrue(db.getFavoriteByLocation("43003016")!!.server_id.isNotEmpty())
        assertEquals("yellow", db.getHighlightByLocation("45008028")!!.color)
        val note = db.getNoteByLocation("19023001")!!
        // The note body keeps its HTML markup exactly as it was stored in the old table.
        assertEquals("The <b>Lord</b> is my shepherd", note.note_string)
        assertTrue(note.server_id.isNotEmpty())

        // serverList returns raw response text, so these checks are substring matches: the verse
        // locations, and a phrase from the note body.
        assertTrue(serverList(ApiManager.FAVORITES).contains("43003016"))
        assertTrue(serverList(ApiManager.HIGHLIGHTS).contains("45008028"))
        assertTrue(serverList(ApiManager.NOTES).contains("my shepherd"))
    }

    @Test
    fun theLocalImportBringsTheOldDataInAndReportsDone() {
        writeOldDatabase()
        val activity = Robolectric.buildActivity(MigrateLocallyActivity::class.java).setup().get()
        // This activity starts importing when it opens, without any click.
        signedIn.waitFor("the local import to close the screen") { activity.isFinishing }

        // Only local rows are checked here, since the local import is not expected to give the
        // favorite a server id.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("43003016", db.getFavoriteByLocation("43003016")?.verse_location)
        assertEquals("yellow", db.getHighlightByLocation("45008028")!!.color)
    }

    /** The three tables Migrator reads, by column position as MigrateDBHelper reads them. */
    private fun writeOldDatabase() {
        // The database name matches the pre-v5 file the import looks for on the device.
        val old = context.openOrCreateDatabase("esv_user_preferences", Context.MODE_PRIVATE, null)
        // Column order matters, because the old tables are read by column position rather than by
        // name.
        old.execSQL("CREATE TABLE Favorites (_id INTEGER PRIMARY KEY, title TEXT, location TEXT)")
        old.execSQL("CREATE TABLE HighlightedVerses (_id INTEGER PRIMARY KEY, title TEXT, location TEXT)")
        old.execSQL(
            "CREATE TABLE Notes (_id INTEGER PRIMARY KEY, book TEXT, title TEXT, location TEXT, created TEXT, body TEXT)"
        )
        old.insert("Favorites", null, ContentValues().apply { put("title", "John 3:16"); put("location", "43003016") })
        old.insert("HighlightedVerses", null, ContentValues().apply { put("title", "Romans 8:28"); put("location", "45008028") })
        old.insert("Notes", null, ContentValues().apply {
            put("book", "Psalms"); put("title", "Psalm 23:1"); put("location", "19023001")
            put("created", "2012-05-01"); put("body", "The <b>Lord</b> is my shepherd")
        })
        // Set before close so the version is written into the file, marking it as the old format.
        old.version = 3
        old.close()
    }

    private fun serverList(kind: String): String {
        // A limit of 100 covers the single row each kind holds here; the two headers authenticate
        // as the app and as the signed-in user.
        val connection = URL(ApiManager.URL + kind + "/?limit=100").openConnection() as HttpURLConnection
        connection.setRequestProperty("X-APIKEY", ApiManager.X_API_KEY)
        connection.setRequestProperty("X-USERAUTH", db.user.auth_key)
        // Reads the whole body, closes the reader through use, then disconnects.
        return connection.inputStream.bufferedReader().use { it.readText() }.also { connection.disconnect() }
    }
}
