/*
 * Declares the local storage contract that the note use cases call: adding, updating, soft and
 * hard deleting notes, and reading them once through suspend calls or continuously as a Flow.
 * Reads cover active notes, soft-deleted notes, one note by local id, one verse or a verse range.
 */
package com.lanmetra.esv.notes.data

import com.telvebex.bibleref.BibleRef
import com.telvebex.bibleref.BibleRefRange
import com.lanmetra.esv.notes.domain.model.Note
import kotlinx.coroutines.flow.Flow

interface NotesLocalDataSource {
    suspend fun addNote(note: Note)

    suspend fun updateNote(note: Note)

    fun getActiveNotesFlow(): Flow<List<Note>>

    suspend fun getAllActiveNotes(): List<Note>

    suspend fun doesVerseHaveNote(ref: BibleRef): Boolean

    fun doesVerseHaveNoteFlow(ref: BibleRef): Flow<Boolean>

    suspend fun getNote(localId: String): Note?

    suspend fun getNotesForVerse(ref: BibleRef): List<Note>

    suspend fun getNotesForRange(range: BibleRefRange): List<Note>

    suspend fun softDeleteNote(note: Note)

    suspend fun getActiveNotesCount(): Int

    /**
     * Hard deletes take either the integer server id or the string local id.
     */
    suspend fun hardDeleteNoteWithServerId(serverId: Int)

    suspend fun getSoftDeletedNotes(): List<Note>

    suspend fun hardDeleteNoteWithLocalId(localId: String)
}
