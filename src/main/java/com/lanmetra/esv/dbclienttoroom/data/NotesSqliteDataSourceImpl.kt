/*
 * Backs the notes contract by handing both calls straight to DatabaseClient, with no mapping or
 * error handling.
 */
package com.lanmetra.esv.dbclienttoroom.data

import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.dbclient.models.bible.Note

import javax.inject.Inject

class NotesSqliteDataSourceImpl @Inject constructor(
    private val dbClient: DatabaseClient
) : NotesSqliteDataSource {

    override fun getNotes(): List<Note> {
        // Null is passed as the client's single argument, and the list comes back unchanged.
        return dbClient.getNotes(null)
    }

    override fun deleteNotes() {
        dbClient.deleteNotes()
    }
}
