/*
 * Concrete tracker for SQLite-to-Room migrations, keyed by SqliteToRoomMigrationType, with
 * failures sent to the crash reporter via the shared base class.
 */
package com.lanmetra.esv.data.migrations.sqlite

import android.content.Context
import com.telvebex.logging.CrashReporter
import com.lanmetra.esv.data.migrations.CrashReportingMigrationTracker
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class SqliteToRoomMigrationTracker @Inject constructor(
    @ApplicationContext appContext: Context,
    crashReporter: CrashReporter
) : CrashReportingMigrationTracker<SqliteToRoomMigrationType>(appContext, crashReporter)
