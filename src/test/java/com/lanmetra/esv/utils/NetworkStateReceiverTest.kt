/*
 * Sends connectivity broadcasts through Robolectric and checks two things. While disconnected, a
 * favorite stored offline stays in getOfflineFavorites. Once connected, it gets a server id and an
 * offline flag of 0. The SignedInLegacyUser rule supplies the server and the stored token that
 * this push needs.
 */
package com.lanmetra.esv.utils

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.lanmetra.esv.dbclient.DatabaseClient
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * The manifest's connectivity receiver pushes the changes kept offline once a connection
 * comes, and leaves them while none does.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkStateReceiverTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    @get:Rule
    val signedIn = SignedInLegacyUser()
    /**
     * A getter, so DatabaseClient.instance is read at each use, after the rule's before() has run,
     * rather than once when the test class is built.
     */
    private val db get() = DatabaseClient.instance

    private fun broadcast(state: NetworkInfo.State) {
        // Any state but CONNECTED is sent as DISCONNECTED, with EXTRA_NO_CONNECTIVITY set to true.
        val detailed = if (state == NetworkInfo.State.CONNECTED) NetworkInfo.DetailedState.CONNECTED
        else NetworkInfo.DetailedState.DISCONNECTED
        val info = ShadowNetworkInfo.newInstance(detailed, ConnectivityManager.TYPE_WIFI, 0, true, state)
        context.sendBroadcast(
            Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info)
                .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, state != NetworkInfo.State.CONNECTED)
        )
        // Runs the main looper's queued work, so the receivers have handled the broadcast before
        // this returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anOfflineFavoriteIsPushedWhenTheConnectionComes() {
        // Kept while offline: not yet on the server.
        db.addFavorite("43003016", "", "2024-01-01 10:00:00", "", true, 1)

        broadcast(NetworkInfo.State.DISCONNECTED)
        // Leaves time for work started on other threads, so a push made while disconnected would
        // show in the next assertion.
        Thread.sleep(300)
        assertEquals(listOf("43003016"), db.getOfflineFavorites().map { it.verse_location })

        broadcast(NetworkInfo.State.CONNECTED)
        signedIn.waitFor("the push") { !db.getFavoriteByLocation("43003016")?.server_id.isNullOrEmpty() }
        assertEquals(0, db.getFavoriteByLocation("43003016")!!.offline)
    }
}
