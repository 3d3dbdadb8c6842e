/*
 * Implements NotesLocalDataSource on top of the injected NotesDao, turning DAO rows into Note
 * models with toModels and Note models into entities with toEntity. One-shot suspend reads and
 * writes switch to Dispatchers.IO. Flow-returning queries are passed straight back, so the DAO and
 * the collector decide where they run. Saving edits and soft deletion both stamp updatedOn with
 * the current time.
 */
package com.lanmetra.esv.database.notes

import com.telvebex.bibleref.BibleRef
import com.telvebex.bibleref.BibleRefRange
import com.lanmetra.esv.notes.data.NotesLocalDataSource
import com.lanmetra.esv.notes.domain.model.Note
import java.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class NotesRoomDataSource @Inject constructor(
    private val dao: NotesDao,
): NotesLocalDataSource {
    override suspend fun doesVerseHaveNote(ref: BibleRef): Boolean = withContext(Dispatchers.IO) {
        dao.doesVerseHaveNote(ref)
    }

    override fun doesVerseHaveNoteFlow(ref: BibleRef): Flow<Boolean> {
        return dao.doesVerseHaveNoteFlow(ref)
    }

    override suspend fun getNote(localId: String): Note? = withContext(Dispatchers.IO) {
        // The DAO hands back a list even for a single id, so a missing id becomes null and only
        // the first row is kept if several match.
        dao.getNote(localId).toModels()
            .firstOrNull()
    }

    override suspend fun getNotesForVerse(ref: BibleRef): List<Note> = withContext(Dispatchers.IO) {
        dao.getNotesForVerse(ref).toModels()
    }

    override suspend fun getNotesForRange(range: BibleRefRange): List<Note> = withContext(Dispatchers.IO) {
        dao.getNotesForRange(range).toModels()
    }

    override fun getActiveNotesFlow(): Flow<List<Note>> {
        // The conversion to Note runs again on each list the DAO emits.
        return dao.getActiveNotesFlow().map { it.toModels() }
    }

    override suspend fun getAllActiveNotes(): List<Note> = withContext(Dispatchers.IO) {
        dao.getAllActiveNotes().toModels()
    }

    override suspend fun getSoftDeletedNotes(): List<Note> = withContext(Dispatchers.IO) {
        dao.getSoftDeletedNotes().toModels()
    }

    override suspend fun getActiveNotesCount(): Int = withContext(Dispatchers.IO) {
        dao.getActiveNotesCount()
    }

    override suspend fun addNote(note: Note) = withContext(Dispatchers.IO) {
        // Builds one NoteRefsEntity per range in note.refs, each tied back to the note by localId.
        // A note with no refs yields an empty list.
        val noteRefEntities = note.refs.map {
            NoteRefsEntity(
                startRef = it.start,
                endRef = it.end,
                localId = note.localId,
            )
        }
        // The note row and its ref rows are handed to the DAO together in a single call.
        dao.insertNoteAndRefs(
            note.toEntity(),
            noteRefEntities
        )
    }

    override suspend fun updateNote(note: Note) = withContext(Dispatchers.IO) {
        // The caller's updatedOn is always replaced with the current time, so every saved edit is
        // stamped when it is written.
        dao.updateNote(note.copy(updatedOn = Instant.now()).toEntity())
    }

    override suspend fun softDeleteNote(note: Note) = withContext(Dispatchers.IO) {
        // Stamp the note with the current time before marking it deleted.
        dao.updateNote(note.copy(updatedOn = Instant.now()).toEntity())
        // This runs after the timestamp update, so the soft-deleted note keeps the fresh
        // updatedOn.
        dao.softDeleteNote(note.localId)
    }

    override suspend fun hardDeleteNoteWithLocalId(localId: String) = withContext(Dispatchers.IO) {
        dao.hardDeleteNoteWithLocalId(localId)
    }

    /**
     * Handles notes known by their integer server id rather than the string localId used above.
     */
    override suspend fun hardDeleteNoteWithServerId(serverId: Int) = withContext(Dispatchers.IO) {
        dao.hardDeleteNoteWithServerId(serverId)
    }

}
