/*
 * Stores each migration's status as its enum name in one private preferences file. The key is
 * built from the enum's class and entry names, so every tracker can share that file.
 */
package com.telvebex.migrations

import android.content.Context
import com.telvebex.logging.CedarLog

/**
 * Keeps the status of each migration of type [E] in SharedPreferences, so a completed migration
 * stays completed across launches.
 */
open class MigrationTracker<E : Enum<E>>(appContext: Context) {
    private val prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Called when a migration throws; the migration is then marked FAILED and runs again on the
     * next migrate.
     */
    open fun onMigrationFailure(e: MigrationFailedException) {
        CedarLog.exception(e)
    }

    /**
     * A missing key, or a stored name that is no longer in MigrationStatus, reads as NOT_STARTED,
     * so that migration runs.
     */
    fun getMigrationStatus(type: E): MigrationStatus =
        prefs.getString(key(type), null)
            ?.let { name -> MigrationStatus.entries.firstOrNull { it.name == name } }
            ?: MigrationStatus.NOT_STARTED

    fun forceMigrationStatus(type: E, status: MigrationStatus) {
        // apply writes to disk asynchronously, but the in-memory preferences change at once, so a
        // read right after sees the new status.
        prefs.edit().putString(key(type), status.name).apply()
    }

    // The enum's class name keeps two trackers' types apart when their entries share a name.
    private fun key(type: E) = "${type.declaringJavaClass.name}.${type.name}"

    private companion object {
        const val PREFS_NAME = "migrations"
    }
}
