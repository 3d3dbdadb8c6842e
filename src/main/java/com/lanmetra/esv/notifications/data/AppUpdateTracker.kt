/*
 * Records the slugs of app updates already shown as one string set in a private preferences file,
 * and answers whether a slug is in that set.
 */
package com.lanmetra.esv.notifications.data

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Remembers, by slug, which app updates have been shown, in its own preferences file.
 */
class AppUpdateTracker @Inject constructor(
    @ApplicationContext appContext: Context,
) {
    private val prefs: SharedPreferences =
        appContext.getSharedPreferences(APP_UPDATES_PREFS_FILE_NAME, Context.MODE_PRIVATE)

    /**
     * With nothing stored the empty default set is read, so every slug counts as not displayed.
     */
    fun hasDisplayedAppUpdate(slug: String): Boolean =
        slug in prefs.getStringSet(DISPLAYED_SLUGS_PREF_KEY, emptySet())!!

    /**
     * Adds the slug to the stored set; a copy is written, as the set read back must not be changed.
     */
    fun markAppUpdatesDisplayed(slug: String) {
        val displayed = prefs.getStringSet(DISPLAYED_SLUGS_PREF_KEY, emptySet())!! + slug
        // apply updates the in-memory preferences at once and writes to disk later, so a following
        // hasDisplayedAppUpdate already sees the slug; marking a slug twice changes nothing.
        prefs.edit().putStringSet(DISPLAYED_SLUGS_PREF_KEY, displayed).apply()
    }

    private companion object {
        const val APP_UPDATES_PREFS_FILE_NAME = "app_updates"
        const val DISPLAYED_SLUGS_PREF_KEY = "displayed_app_updates"
    }
}
