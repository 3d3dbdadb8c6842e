/*
 * Contract for reading notes out of SQLite as a list and deleting them.
 */
package com.lanmetra.esv.dbclienttoroom.data

import com.lanmetra.esv.dbclient.models.bible.Note

interface NotesSqliteDataSource {
    fun getNotes(): List<Note>
    fun deleteNotes()
}
