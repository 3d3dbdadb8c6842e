/*
 * Stores note sync conflicts through the injected DAO and runs every read and write on the IO
 * dispatcher, so callers can use it from any coroutine context.
 */
package com.lanmetra.esv.database.conflictresolution

import com.lanmetra.esv.sync.data.NotesConflictsDataSource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConflictsRoomDataSource @Inject constructor(
    private val dao: ConflictsDao
) : NotesConflictsDataSource {
    override suspend fun getConflicts(): List<String> = withContext(Dispatchers.IO) {
        // Only the local ids come back. The server id stored with each conflict is dropped here.
        dao.getConflicts().map { it.localId }
    }

    override suspend fun addConflict(
        localId: String,
        serverId: Int
    ): Unit = withContext(Dispatchers.IO) {
        dao.insertConflict(NoteConflictEntity(localId, serverId))
    }

    override suspend fun removeConflict(
        localId: String
    ): Unit = withContext(Dispatchers.IO) {
        dao.deleteConflict(localId)
    }
}
