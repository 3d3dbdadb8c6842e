/*
 * Looks up the ConnectivityManager system service from any Context.
 */
package com.lanmetra.esv.utils

import android.content.Context
import android.net.ConnectivityManager

internal fun Context.getConnectivityManager(): ConnectivityManager = getSystemService(ConnectivityManager::class.java)
