/*
 * Reports whether any Realm-to-Room migration is still pending. The library check runs first, and
 * the tracker's reading plans status is read only when that check returns false.
 */
package com.lanmetra.esv.realmtoroom.domain

import com.telvebex.migrations.MigrationStatus
import com.lanmetra.esv.realmtoroom.migration.RealmToRoomMigrationTracker
import com.lanmetra.esv.realmtoroom.migration.RealmToRoomMigrationType

import javax.inject.Inject

class NeedsRealmDataMigrationUseCase @Inject constructor(
    private val migrationTracker: RealmToRoomMigrationTracker,
    private val needsLibraryMigration: NeedsRealmLibraryDataMigrationUseCase
) {

    suspend operator fun invoke() = if (needsLibraryMigration()) {
        true
    } else {
        needsReadingPlansMigration()
    }

    private suspend fun needsReadingPlansMigration(): Boolean {
        val readingPlansStatus = migrationTracker.getMigrationStatus(RealmToRoomMigrationType.READING_PLANS)
        // Any status other than COMPLETED counts as pending. Unlike the library check, this step
        // does not look for data that is left to migrate.
        return readingPlansStatus != MigrationStatus.COMPLETED
    }
}
