package com.lanmetra.esv.realmtoroom.migration

import android.content.Context
import com.telvebex.logging.CrashReporter
import com.lanmetra.esv.data.migrations.CrashReportingMigrationTracker
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Tracks progress per RealmToRoomMigrationType using the application context, and reports
 * failures to the crash reporter.
 */
class RealmToRoomMigrationTracker @Inject constructor(
    @ApplicationContext appContext: Context,
    crashReporter: CrashReporter
) : CrashReportingMigrationTracker<RealmToRoomMigrationType>(appContext, crashReporter)
