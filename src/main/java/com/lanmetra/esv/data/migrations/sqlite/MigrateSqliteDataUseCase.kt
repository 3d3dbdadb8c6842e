/*
 * Schedules the SQLite migration worker as named unique work.
 */
package com.lanmetra.esv.data.migrations.sqlite

import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import javax.inject.Inject

class MigrateSqliteDataUseCase @Inject constructor(
    private val workManager: WorkManager
) {
    operator fun invoke() {
        val request = MigrateSqliteDataWorker.createRequest()
        // With KEEP, calling again while this named work is unfinished keeps the existing work and
        // drops the new request.
        workManager.enqueueUniqueWork(UNIQUE_NAME, ExistingWorkPolicy.KEEP, request)
    }

    companion object {
        private const val UNIQUE_NAME = "migrate_sqlite_work"
    }
}
