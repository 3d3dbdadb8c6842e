/*
 * Reports the device's connectivity through ConnectivityManager to injected callers. Each property
 * queries the system again on every access instead of caching. getNetworkState() is the base that
 * hasNetworkConnection builds on. hasNetwork wraps a network callback in a flow that registers
 * when collection starts and unregisters when it stops, so each collector gets its own callback.
 */
package com.lanmetra.esv.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import com.lanmetra.esv.utils.NetworkState.CELLULAR
import com.lanmetra.esv.utils.NetworkState.NOT_CONNECTED
import com.lanmetra.esv.utils.NetworkState.WIFI
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class NetworkManager @Inject constructor(@ApplicationContext private val appContext: Context) {
    /**
     * These are getters, not stored values, so each read asks the system again.
     */
    val isNetworkMetered get() = appContext.isNetworkMetered()
    val networkState get() = appContext.getNetworkState()
    val hasNetworkConnection get() = appContext.hasNetworkConnection()
    val isDataSaverMode get() = appContext.isDataSaverMode()

    /**
     * [hasNetworkConnection] now, then true when a network with internet comes and the state read
     * again when one goes (another may still be up); repeats of the same value are dropped.
     */
    val hasNetwork: Flow<Boolean>
        get() = callbackFlow {
            val connectivityManager = appContext.getConnectivityManager()
            val callback = object : ConnectivityManager.NetworkCallback() {
                // Any network with internet makes the flow true, even one that is not the active
                // network.
                override fun onAvailable(network: Network) {
                    trySend(true)
                }

                override fun onLost(network: Network) {
                    trySend(hasNetworkConnection)
                }
            }
            // Sent before registering, so a collector gets a value even if no callback ever fires.
            trySend(hasNetworkConnection)
            connectivityManager.registerNetworkCallback(
                NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
                callback
            )
            // Keeps the flow open until the collector cancels, then removes the callback.
            awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
        }.distinctUntilChanged()

    /**
     * No active network, or no internet capability, gives NOT_CONNECTED. With internet, Wi-Fi
     * transport gives WIFI and any other transport, such as Ethernet, gives CELLULAR.
     */
    private fun Context.getNetworkState(): NetworkState {
        val connectivityManager = getConnectivityManager()
        return connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.let {
            if (it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                if (it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) WIFI else CELLULAR
            } else NOT_CONNECTED
        } ?: NOT_CONNECTED
    }

    /**
     * True for CELLULAR or WIFI, so it follows getNetworkState, including the way it counts other
     * transports as CELLULAR.
     */
    private fun Context.hasNetworkConnection() = listOf(CELLULAR, WIFI).contains(getNetworkState())

    private fun Context.isNetworkMetered() = getConnectivityManager().isActiveNetworkMetered

    private fun Context.isDataSaverMode() : Boolean {
        // The status does not exist below API 24, so this is false there.
        return SDK_INT >= Build.VERSION_CODES.N &&
                getConnectivityManager().restrictBackgroundStatus ==
                ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED
    }
}
