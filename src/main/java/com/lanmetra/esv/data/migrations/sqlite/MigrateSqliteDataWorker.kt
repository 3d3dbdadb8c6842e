/*
 * Background worker that runs SqliteToRoomMigrator once, built as an expedited one-time request
 * that may fall back to normal work.
 */
package com.lanmetra.esv.data.migrations.sqlite

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.Constraints
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkerParameters
import com.lanmetra.esv.utils.ExpeditedCoroutineWorker
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@HiltWorker
class MigrateSqliteDataWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val migrator: SqliteToRoomMigrator
) : ExpeditedCoroutineWorker(appContext, workerParams) {

    /**
     * Channel and notification details supplied to the ExpeditedCoroutineWorker base.
     */
    override val channelInfo = ChannelInfo(
        "app_maintenance",
        "App maintenance",
        "Performs maintenance operations"
    )

    override val notificationInfo = NotificationInfo(
        34959,
        "App maintenance",
        "Performing data migration..."
    )

    override suspend fun work(): Result {
        logDebug("Starting migration")

        // Any exception from migrate() propagates out of work(); success is reported only after it
        // returns.
        migrator.migrate()

        logDebug("Migration complete")
        return Result.success()
    }

    override val logTag = "migrate-sqlite"

    companion object {
        fun createRequest(): OneTimeWorkRequest {
            // Empty constraints impose no network, charging or storage conditions; if the
            // expedited quota is used up, the request runs as ordinary work instead.
            return OneTimeWorkRequest.Builder(MigrateSqliteDataWorker::class.java)
                .setConstraints(
                    Constraints.Builder().build()
                )
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .build()
        }
    }
}
