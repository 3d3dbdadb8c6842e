/*
 * Decides whether reading plans still need migrating from Realm to Room, following the same steps
 * as the library check. A COMPLETED status returns false at once. Otherwise the plans read from
 * Realm decide, and an empty result forces the status to COMPLETED, so later calls skip reading
 * Realm.
 */
package com.lanmetra.esv.realmtoroom.domain

import com.telvebex.migrations.MigrationStatus
import com.lanmetra.esv.readingplans.domain.interactor.GetReadingPlansFromRealmUseCase
import com.lanmetra.esv.realmtoroom.migration.RealmToRoomMigrationTracker
import com.lanmetra.esv.realmtoroom.migration.RealmToRoomMigrationType

import javax.inject.Inject

class NeedsRealmReadingPlansDataMigrationUseCase @Inject constructor(
    private val migrationTracker: RealmToRoomMigrationTracker,
    private val getReadingPlansFromRealm: GetReadingPlansFromRealmUseCase,
) {

    suspend operator fun invoke(): Boolean {
        val plansStatus = migrationTracker.getMigrationStatus(RealmToRoomMigrationType.READING_PLANS)

        if (plansStatus == MigrationStatus.COMPLETED) {
            return false
        }

        val plans = getReadingPlansFromRealm()
        // Any plan still in Realm means work is pending, and the tracker status is left as it was.
        if (plans.isNotEmpty()) return true

        // Nothing left to migrate, so mark the reading plans migration as done
        migrationTracker.forceMigrationStatus(RealmToRoomMigrationType.READING_PLANS, MigrationStatus.COMPLETED)
        return false

    }
}
