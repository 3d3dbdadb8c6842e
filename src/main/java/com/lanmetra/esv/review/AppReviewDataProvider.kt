/*
 * Keeps the inputs for the review-prompt decision in a private preferences file: when the current
 * version was first launched, when and on which version the user was last prompted, a count of
 * qualifying sessions and the set of screens seen. Construction stamps the launch time once for
 * each new version. After that, every getter reads the preferences afresh and every setter writes
 * with apply(). The in-memory preferences change at once, so a read straight after a write sees
 * the new value.
 */
package com.lanmetra.esv.review

import android.content.Context
import android.content.SharedPreferences
import com.lanmetra.esv.domain.data.AppVersionProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.Instant
import javax.inject.Inject
import javax.inject.Singleton

/**
 * What the review prompt is decided on, kept in its own preferences file. Versions are kept as
 * "major.minor.patch".
 */
@Singleton
class AppReviewDataProvider @Inject constructor(
    @ApplicationContext appContext: Context,
    appVersionProvider: AppVersionProvider,
) {
    /**
     * The file and key names below are the ones the review test edits directly, so renaming any of
     * them breaks stored data and that test alike.
     */
    private val prefs: SharedPreferences =
        appContext.getSharedPreferences(APP_REVIEW_PREFS_FILE_NAME, Context.MODE_PRIVATE)

    /**
     * Fixed at construction, so it is compared once against the stored version in init.
     */
    val currentAppVersion: String =
        appVersionProvider.getCurrentAppVersion().run { "$major.$minor.$patch" }

    init {
        // The first start of each version restarts the clock.
        if (prefs.getString(INITIAL_LAUNCH_VERSION_PREF_KEY, null) != currentAppVersion) {
            // The version and the time go in one edit, so the stored time always belongs to the
            // stored version.
            prefs.edit()
                .putString(INITIAL_LAUNCH_VERSION_PREF_KEY, currentAppVersion)
                .putLong(INITIAL_LAUNCH_TIME_PREF_KEY, Instant.now().toEpochMilli())
                .apply()
        }
    }

    /**
     * Falls back to the epoch for a missing key, but init writes the key before this can be read.
     */
    val initialLaunchForCurrentVersion: Instant
        get() = Instant.ofEpochMilli(prefs.getLong(INITIAL_LAUNCH_TIME_PREF_KEY, 0L))

    /**
     * [Instant.EPOCH] while the user has never been prompted.
     */
    var lastPromptTime: Instant
        get() = Instant.ofEpochMilli(prefs.getLong(LAST_PROMPT_TIME_PREF_KEY, 0L))
        set(value) {
            // Stored as epoch milliseconds, so anything finer than a millisecond is lost.
            prefs.edit().putLong(LAST_PROMPT_TIME_PREF_KEY, value.toEpochMilli()).apply()
        }

    /**
     * Null while the user has never been prompted.
     */
    var lastPromptAppVersion: String?
        get() = prefs.getString(LAST_PROMPT_APP_VERSION_PREF_KEY, null)
        set(value) {
            // Writing null removes the key, which makes the getter report "never prompted" again.
            prefs.edit().putString(LAST_PROMPT_APP_VERSION_PREF_KEY, value).apply()
        }

    /**
     * Defaults to 0. Callers that increment it read and write it in two steps.
     */
    var qualifyingSessionsCount: Int
        get() = prefs.getInt(QUALIFYING_SESSIONS_PREF_KEY, 0)
        set(value) {
            prefs.edit().putInt(QUALIFYING_SESSIONS_PREF_KEY, value).apply()
        }

    /**
     * The names of the screens viewed, each once.
     */
    var screensViewed: Set<String>
        get() = prefs.getStringSet(SCREENS_VIEWED_PREF_KEY, emptySet())!!.toSet()
        set(value) {
            // Replaces the whole stored set, so adding a screen means reading, adding and writing
            // back.
            prefs.edit().putStringSet(SCREENS_VIEWED_PREF_KEY, value).apply()
        }

    /**
     * Counts distinct names, because the stored value is a set.
     */
    val screensViewedCount: Int
        get() = screensViewed.size

    /**
     * Private key names; the preferences file is the only place these values live.
     */
    private companion object {
        const val APP_REVIEW_PREFS_FILE_NAME = "app_review"
        const val INITIAL_LAUNCH_VERSION_PREF_KEY = "initial_launch_version"
        const val INITIAL_LAUNCH_TIME_PREF_KEY = "initial_launch_time"
        const val LAST_PROMPT_TIME_PREF_KEY = "last_prompt_time"
        const val LAST_PROMPT_APP_VERSION_PREF_KEY = "last_prompt_app_version"
        const val QUALIFYING_SESSIONS_PREF_KEY = "qualifying_sessions"
        const val SCREENS_VIEWED_PREF_KEY = "screens_viewed"
    }
}
