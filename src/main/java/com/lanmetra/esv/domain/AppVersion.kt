/*
 * Holds a version as three numbers so versions can be ordered.
 */
package com.lanmetra.esv.domain

/**
 * A major.minor.patch app version, ordered part by part.
 */
data class AppVersion(
    val major: Int,
    val minor: Int,
    val patch: Int,
) : Comparable<AppVersion> {
    /**
     * Major decides first, then minor, then patch: 5.10.0 is above 5.9.3.
     */
    override fun compareTo(other: AppVersion): Int =
        compareValuesBy(this, other, AppVersion::major, AppVersion::minor, AppVersion::patch)
}
