/*
 * Plugs the library copy and delete use cases into the shared migration base as its migration and
 * cleanup steps, tracked under LIBRARY.
 */
package com.lanmetra.esv.realmtoroom.migration

import com.lanmetra.esv.library.domain.interactor.CopyRealmLibraryDataUseCase
import com.lanmetra.esv.realmtoroom.domain.DeleteRealmLibraryDataUseCase
import javax.inject.Inject

/**
 * Copies the library items listed in the legacy SQLite store, with their Realm notes and
 * resources, into Room.
 */
class LibraryRealmToRoomMigration @Inject constructor(
    private val deleteRealmLibraryData: DeleteRealmLibraryDataUseCase,
    private val copyRealmLibraryData: CopyRealmLibraryDataUseCase,
    migrationTracker: RealmToRoomMigrationTracker
) : RealmToRoomMigration(migrationTracker) {

    /**
     * The key under which the tracker records this migration's progress.
     */
    override val type = RealmToRoomMigrationType.LIBRARY

    override suspend fun migration() {
        // Deleting is left to cleanup and is not done here.
        copyRealmLibraryData()
    }

    /**
     * Deletes the Realm notes and resources and the legacy item rows once they are in Room.
     */
    override suspend fun cleanup() {
        deleteRealmLibraryData()
    }
}
