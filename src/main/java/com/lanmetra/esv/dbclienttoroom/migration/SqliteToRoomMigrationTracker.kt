/*
 * Abstract tracker for SqliteToRoomMigrationType migrations that adds nothing of its own and
 * passes the Hilt application context and crash reporter to the crash-reporting tracker.
 */
package com.lanmetra.esv.dbclienttoroom.migration

import android.content.Context
import com.telvebex.logging.CrashReporter
import dagger.hilt.android.qualifiers.ApplicationContext

abstract class SqliteToRoomMigrationTracker(
    @ApplicationContext appContext: Context, crashReporter: CrashReporter
) : CrashReportingMigrationTracker<SqliteToRoomMigrationType>(
    appContext = appContext,
    crashReporter = crashReporter
)
