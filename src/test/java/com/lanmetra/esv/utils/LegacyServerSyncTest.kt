package com.lanmetra.esv.utils

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.remote.BaseUrls
import com.lanmetra.esv.remote.DownloadProgressObserver
import com.lanmetra.esv.remote.SkyhookService
import com.lanmetra.esv.remote.models.login.UserLogin
import com.lanmetra.esv.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The legacy server path of the main screens, against the stand-in server: each change made in the
 * legacy store is pushed (utils.ApiManager → UpdateServerTask), and the pull (ApiManagerImpl →
 * SyncFromAsyncTask) fills the store from the server.
 */
@RunWith(RobolectricTestRunner::class)
class LegacyServerSyncTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var server: StubServer
    private val db get() = DatabaseClient.instance

    @Before
    fun signIn() {
        server = StubServer().start()
        System.setProperty(BaseUrls.SERVER_PROPERTY, server.baseUrl)
        val service = SkyhookService.create(SkyhookService.createClient(DownloadProgressObserver()) { null })
        val login = runBlocking { service.login(UserLogin("reader@example.com", "placeholder-password")) }
        db.updateUser(login.userAuth)
    }

    @After
    fun stop() {
        db.updateUser("")
        System.clearProperty(BaseUrls.SERVER_PROPERTY)
        server.stop()
    }

    @Test
    fun aFavoriteIsPushedReadBackAndDeleted() {
        db.addFavorite("43003016", "", "2024-01-01 10:00:00", "", false, 1)
        waitFor("the server id") { db.getFavoriteByLocation("43003016")?.server_id?.isNotEmpty() == true }
        val pushed = db.getFavoriteByLocation("43003016")!!
        assertEquals(0, pushed.offline)

        db.serverDeleteSuccessForFavorite("43003016")
        ApiManagerImpl().downloadUserData(context, true, false, false, db)
        waitFor("the pulled favorite") { db.doesFavoriteExist("43003016") }
        assertEquals(pushed.server_id, db.getFavoriteByLocation("43003016")!!.server_id)

        db.deleteFavorite("43003016", false)
        waitFor("the confirmed delete") { !db.doesFavoriteExist("43003016") }
    }

    @Test
    fun aDeleteTheServerRefusesStaysPending() {
        // An id the server never gave: it answers 404, so the delete is kept for a later sync.
        db.addFavorite("01001001", "", "2024-01-01 10:00:00", "999", true, 0)
        db.deleteFavorite("01001001", false)
        waitFor("the pending delete") { db.doesFavoriteExistWithDelete("01001001") }
        assertEquals(1, db.getFavoriteByLocation("01001001")!!.offline)
        assertFalse(db.doesFavoriteExistWithoutDelete("01001001"))
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
