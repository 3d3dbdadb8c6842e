/*
 * Checks NetworkManager.hasNetwork: its first value is the state at collection time, and each
 * later value follows a network callback. Robolectric does not call callbacks, so the test sets
 * the capabilities first and then calls onAvailable or onLost on every callback registered with
 * the connectivity manager. take(3) ends the collection, after which the callback must be gone.
 */
package com.lanmetra.esv.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The online/offline flow that the start-up sync waits on when it begins offline. */
@RunWith(RobolectricTestRunner::class)
class NetworkManagerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val connectivity = context.getSystemService(ConnectivityManager::class.java)

    private fun setOnline(online: Boolean) {
        // An empty capabilities object reads as offline; online needs the internet capability and
        // a transport.
        val caps = ShadowNetworkCapabilities.newInstance()
        if (online) {
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, caps)
    }

    @Test
    fun hasNetworkStartsWithTheCurrentStateAndFollowsTheSystemCallbacks() = runBlocking {
        setOnline(false)
        val manager = NetworkManager(context)
        // UNDISPATCHED starts collecting on this thread right away, so the callback is registered
        // before the test goes on.
        val values = async(start = CoroutineStart.UNDISPATCHED) { manager.hasNetwork.take(3).toList() }
        // Gives the collector a turn to take its first value before the state changes.
        yield()

        // The callbacks only need some Network to be passed; the state comes from the capabilities
        // set before each call.
        val network = ShadowNetwork.newInstance(1)
        setOnline(true)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network) }
        setOnline(false)
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }

        // Offline at start, online after onAvailable, offline after onLost.
        assertEquals(listOf(false, true, false), values.await())
        // The callback is unregistered once the collector is done.
        assertEquals(0, shadowOf(connectivity).networkCallbacks.size)
    }
}
