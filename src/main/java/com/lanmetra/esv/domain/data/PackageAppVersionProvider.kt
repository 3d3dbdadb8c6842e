/*
 * Turns the installed package's version name into an AppVersion by splitting it on dots and
 * reading each part as a number.
 */
package com.lanmetra.esv.domain.data

import android.content.Context
import com.lanmetra.esv.domain.AppVersion
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Reads the version name of the installed package ("5.2" or "5.2.1"); a missing or non-numeric
 * part reads as 0.
 */
class PackageAppVersionProvider @Inject constructor(
    @ApplicationContext private val context: Context,
) : AppVersionProvider {
    override fun getCurrentAppVersion(): AppVersion {
        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        val parts = versionName.orEmpty().split('.').map { it.toIntOrNull() ?: 0 }
        return AppVersion(
            major = parts.getOrElse(0) { 0 },
            minor = parts.getOrElse(1) { 0 },
            patch = parts.getOrElse(2) { 0 },
        )
    }
}
