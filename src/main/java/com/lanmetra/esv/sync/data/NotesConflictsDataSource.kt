/*
 * Suspending store of note conflicts, keyed by local note ID.
 */
package com.lanmetra.esv.sync.data

interface NotesConflictsDataSource {
    suspend fun addConflict(localId: String, serverId: Int)
    suspend fun getConflicts(): List<String>
    suspend fun removeConflict(localId: String)
}
