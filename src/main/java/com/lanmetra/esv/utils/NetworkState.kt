/*
 * Kind of active connection: none, cellular (any non-Wi-Fi transport), or Wi-Fi.
 */
package com.lanmetra.esv.utils

enum class NetworkState {
    NOT_CONNECTED,
    CELLULAR,
    WIFI
}
