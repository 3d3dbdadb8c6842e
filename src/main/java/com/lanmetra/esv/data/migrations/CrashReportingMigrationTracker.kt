/*
 * Base migration tracker for any enum of migration keys that forwards each migration failure to
 * the crash reporter.
 */
package com.lanmetra.esv.data.migrations

import android.content.Context
import com.telvebex.logging.CrashReporter
import com.telvebex.migrations.MigrationFailedException
import com.telvebex.migrations.MigrationTracker

abstract class CrashReportingMigrationTracker<E : Enum<E>>(
    appContext: Context,
    private val crashReporter: CrashReporter
) : MigrationTracker<E>(appContext) {
    /**
     * Records the exception only; it does not rethrow it.
     */
    override fun onMigrationFailure(e: MigrationFailedException) {
        crashReporter.recordException(e)
    }
}
