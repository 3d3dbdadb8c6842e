/*
 * Runs the migrator as an expedited WorkManager job, supplying the notification channel,
 * notification text and log tag that ExpeditedCoroutineWorker needs while it runs. The companion
 * builds the one-time request that callers enqueue. work() calls migrate() once and logs before
 * and after it.
 */
package com.lanmetra.esv.realmtoroom.work

import android.content.Context

import androidx.hilt.work.HiltWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters

import com.lanmetra.esv.realmtoroom.migration.RealmToRoomMigrator
import com.lanmetra.esv.utils.ExpeditedCoroutineWorker

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@HiltWorker
class MigrateRealmDataWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val migrator: RealmToRoomMigrator,
) : ExpeditedCoroutineWorker(
    appContext,
    workerParams
) {

    override val channelInfo: ChannelInfo = ChannelInfo(
        "app_maintenance",
        "App maintenance",
        "Performs maintenance operations",
    )
    override val notificationInfo: NotificationInfo = NotificationInfo(
        34958,
        "App maintenance",
        "Performing data migration...",
    )
    override val logTag: String
        get() = "migrate-realm"

    override suspend fun work(): Result {
        logDebug("Starting migration")
        migrator.migrate()
        logDebug("Migration complete")
        // Success is reported only when migrate() returns normally. An exception from the migrator
        // leaves work() before this line, so the job is never marked successful for a migration
        // that threw.
        return Result.success()
    }

    companion object {

        fun createRequest(): OneTimeWorkRequest =
            expeditedRequest<MigrateRealmDataWorker> {
                setConstraints(buildConstraints { })
            }
    }
}
