/*
 * Tracks tours with one integer: the tour version last marked as displayed, or 0 while none was.
 * Both checks read the file on each call, so a mark made through any instance counts everywhere.
 */
package com.lanmetra.esv.tour.data

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Remembers the version of the last tour shown, in its own preferences file. A new tour takes a
 * higher [CURRENT_TOUR_VERSION], so it is shown once more to those who saw an older one.
 */
class TourTracker @Inject constructor(
    @ApplicationContext appContext: Context,
) {
    private val prefs: SharedPreferences =
        appContext.getSharedPreferences(TOUR_PREFS_FILE_NAME, Context.MODE_PRIVATE)

    private val displayedTourVersion: Int
        get() = prefs.getInt(DISPLAYED_TOUR_VERSION_PREF_KEY, NO_TOUR)

    fun hasDisplayedAnyTour(): Boolean = displayedTourVersion != NO_TOUR

    /**
     * Example: with 1 stored and a current version of 2, hasDisplayedAnyTour is true and this is
     * false. A stored value above the current one also counts as seen.
     */
    fun hasDisplayedCurrentTour(): Boolean = displayedTourVersion >= CURRENT_TOUR_VERSION

    fun markTourDisplayed() {
        prefs.edit().putInt(DISPLAYED_TOUR_VERSION_PREF_KEY, CURRENT_TOUR_VERSION).apply()
    }

    companion object {
        const val CURRENT_TOUR_VERSION = 1
        private const val NO_TOUR = 0
        private const val TOUR_PREFS_FILE_NAME = "tour"
        private const val DISPLAYED_TOUR_VERSION_PREF_KEY = "displayed_tour_version"
    }
}
