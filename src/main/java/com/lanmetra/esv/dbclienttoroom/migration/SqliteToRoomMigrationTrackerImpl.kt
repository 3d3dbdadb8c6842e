/*
 * Concrete tracker with no behaviour of its own, whose @Inject constructor lets Hilt build it from
 * the application context and crash reporter.
 */
package com.lanmetra.esv.dbclienttoroom.migration

import android.content.Context
import com.telvebex.logging.CrashReporter
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class SqliteToRoomMigrationTrackerImpl @Inject constructor(
    @ApplicationContext appContext: Context, crashReporter: CrashReporter
) : SqliteToRoomMigrationTracker(
    appContext = appContext,
    crashReporter = crashReporter
)
