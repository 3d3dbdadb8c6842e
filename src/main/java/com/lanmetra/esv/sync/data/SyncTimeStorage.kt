/*
 * Stores one timestamp in a private preferences file and reads or writes that file at each access
 * of lastSyncTime.
 */
package com.lanmetra.esv.sync.data

import android.content.Context
import android.content.SharedPreferences
import java.time.Instant

/**
 * The time of the last successful annotation sync, in its own preferences file. Reached through
 * [getInstance].
 */
class SyncTimeStorage private constructor(appContext: Context) {

    private val prefs: SharedPreferences =
        appContext.getSharedPreferences(SYNC_TIME_PREFS_FILE_NAME, Context.MODE_PRIVATE)

    /**
     * [Instant.EPOCH] until a sync has finished, so every item counts as changed since then.
     * Kept in milliseconds; apply() writes to disk in the background.
     */
    var lastSyncTime: Instant
        get() = Instant.ofEpochMilli(prefs.getLong(LAST_SYNC_TIME_PREF_KEY, 0L))
        set(value) {
            // Stored as epoch milliseconds, so an Instant of 1.0019 s reads back as 1.001 s. The
            // value read can be up to a millisecond earlier than the value set.
            prefs.edit().putLong(LAST_SYNC_TIME_PREF_KEY, value.toEpochMilli()).apply()
        }

    /**
     * getInstance wraps the application context, so an activity passed in is not kept alive by the
     * instance.
     */
    companion object {
        private const val SYNC_TIME_PREFS_FILE_NAME = "sync_time"
        private const val LAST_SYNC_TIME_PREF_KEY = "last_sync_time"

        /**
         * Instances keep no state of their own: they all read and write the same preferences
         * file, so a time set through one is what any other reads.
         */
        fun getInstance(context: Context): SyncTimeStorage = SyncTimeStorage(context.applicationContext)
    }
}
