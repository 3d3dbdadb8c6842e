/*
 * Adapts the library MigrationTracker to any enum of migration kinds, and sends each
 * MigrationFailedException it is given to the crash reporter to be recorded.
 */
package com.lanmetra.esv.dbclienttoroom.migration

import android.content.Context
import com.telvebex.logging.CrashReporter
import com.telvebex.migrations.MigrationFailedException
import com.telvebex.migrations.MigrationTracker

abstract class CrashReportingMigrationTracker<E : Enum<E>>(
    appContext: Context,
    private val crashReporter: CrashReporter,
) : MigrationTracker<E>(appContext = appContext) {
    override fun onMigrationFailure(e: MigrationFailedException) {
        crashReporter.recordException(e)
    }
}
