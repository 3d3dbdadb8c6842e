/*
 * Lets callers get the running version without reading package info themselves.
 */
package com.lanmetra.esv.domain.data

import com.lanmetra.esv.domain.AppVersion

/**
 * Tells which version of the app is running.
 */
interface AppVersionProvider {
    fun getCurrentAppVersion(): AppVersion
}
