/*
 * Plugs CopyReadingPlansFromRealmUseCase into the shared migration base as its migration step,
 * tracked under READING_PLANS.
 */
package com.lanmetra.esv.realmtoroom.migration

import com.lanmetra.esv.readingplans.domain.interactor.CopyReadingPlansFromRealmUseCase
import javax.inject.Inject

/**
 * Copies the reading plans kept in Realm, with their progress, into Room.
 */
class ReadingPlansRealmToRoomMigration @Inject constructor(
    private val copyReadingPlansFromRealm: CopyReadingPlansFromRealmUseCase,
    migrationTracker: RealmToRoomMigrationTracker
) : RealmToRoomMigration(migrationTracker) {

    /**
     * The key for this migration's progress in the tracker; it is kept apart from LIBRARY's.
     */
    override val type = RealmToRoomMigrationType.READING_PLANS

    override suspend fun migration() {
        // Runs the copy as one upsert of every Realm plan.
        copyReadingPlansFromRealm()
    }

    /**
     * The Realm plans are left in place: there is no delete step for them.
     */
    override suspend fun cleanup() {
    }
}
