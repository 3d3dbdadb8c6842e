/*
 * Decides whether the library still needs migrating from Realm to Room. A COMPLETED status in the
 * tracker ends the check at once. Otherwise the legacy library items decide, and when none remain
 * the status is forced to COMPLETED, so later calls return false without querying the database.
 */
package com.lanmetra.esv.realmtoroom.domain

import com.telvebex.migrations.MigrationStatus
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.realmtoroom.migration.RealmToRoomMigrationTracker
import com.lanmetra.esv.realmtoroom.migration.RealmToRoomMigrationType

import javax.inject.Inject

class NeedsRealmLibraryDataMigrationUseCase @Inject constructor(
    private val migrationTracker: RealmToRoomMigrationTracker,
    private val dbClient: DatabaseClient,
) {

    suspend operator fun invoke(): Boolean {
        val libraryStatus = migrationTracker.getMigrationStatus(RealmToRoomMigrationType.LIBRARY)

        if (libraryStatus == MigrationStatus.COMPLETED) {
            return false
        }

        val legacyLibraryItems = dbClient.getLegacyLibraryItems()

        // Remaining items mean work is pending, and the status is left unchanged, so the next call
        // repeats the database query.
        if (legacyLibraryItems.isNotEmpty()) return true

        // Nothing left to migrate, so mark the library migration as done
        migrationTracker.forceMigrationStatus(RealmToRoomMigrationType.LIBRARY, MigrationStatus.COMPLETED)
        return false
    }
}
