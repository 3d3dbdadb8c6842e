/*
 * Stores user notes as one notes row plus note_refs rows and reads them back joined, with Room
 * grouping the rows into a map from each note to its ranges. insertNoteAndRefs changes a note and
 * its ranges in one transaction. Deletion is either a soft flag that keeps the ranges or a hard
 * delete whose cascade removes them.
 */
package com.lanmetra.esv.database.notes

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import androidx.room.Upsert
import com.telvebex.bibleref.BibleRef
import com.telvebex.bibleref.BibleRefRange
import kotlinx.coroutines.flow.Flow

/**
 * Note reads return each note with all of its ranges, notes in the order of their first range.
 * A note touches a verse or range when one of its ranges overlaps it; soft-deleted notes
 * (isDeleted) are left out of every read but [getNote] and [getSoftDeletedNotes].
 */
@Dao
abstract class NotesDao {

    @Query(
        "SELECT EXISTS(SELECT 1 FROM notes JOIN note_refs ON notes.localId = note_refs.noteLocalId " +
            "WHERE notes.isDeleted = 0 AND note_refs.startRef <= :ref AND note_refs.endRef >= :ref)"
    )
    abstract fun doesVerseHaveNote(ref: BibleRef): Boolean

    /**
     * Emits again whenever notes or note_refs change.
     */
    @Query(
        "SELECT EXISTS(SELECT 1 FROM notes JOIN note_refs ON notes.localId = note_refs.noteLocalId " +
            "WHERE notes.isDeleted = 0 AND note_refs.startRef <= :ref AND note_refs.endRef >= :ref)"
    )
    abstract fun doesVerseHaveNoteFlow(ref: BibleRef): Flow<Boolean>

    @Query(
        "SELECT * FROM notes LEFT JOIN note_refs ON notes.localId = note_refs.noteLocalId " +
            "WHERE notes.localId = :localId ORDER BY note_refs.startRef, note_refs.endRef"
    )
    abstract fun getNote(localId: String): Map<NotesEntity, List<NoteRefsEntity>>

    /**
     * The subquery picks notes with at least one overlapping range, then the LEFT JOIN returns all
     * of each picked note's ranges, not only the overlapping ones. For range 3:16–3:18, a note on
     * 1:1 and 3:17 comes back with both ranges.
     */
    @Query(
        "SELECT * FROM notes LEFT JOIN note_refs ON notes.localId = note_refs.noteLocalId " +
            "WHERE notes.isDeleted = 0 AND notes.localId IN (SELECT noteLocalId FROM note_refs " +
            "WHERE startRef <= :endRef AND endRef >= :startRef) ORDER BY note_refs.startRef, note_refs.endRef"
    )
    abstract fun getNotesForRange(startRef: BibleRef, endRef: BibleRef): Map<NotesEntity, List<NoteRefsEntity>>

    /**
     * A single verse is the range from ref to ref, so the overlap test reduces to startRef <= ref
     * <= endRef.
     */
    fun getNotesForVerse(ref: BibleRef) = getNotesForRange(ref, ref)

    fun getNotesForRange(range: BibleRefRange) = getNotesForRange(range.start, range.end)

    @Query(
        "SELECT * FROM notes LEFT JOIN note_refs ON notes.localId = note_refs.noteLocalId " +
            "WHERE notes.isDeleted = 0 ORDER BY note_refs.startRef, note_refs.endRef"
    )
    abstract fun getActiveNotesFlow(): Flow<Map<NotesEntity, List<NoteRefsEntity>>>

    @Query(
        "SELECT * FROM notes LEFT JOIN note_refs ON notes.localId = note_refs.noteLocalId " +
            "WHERE notes.isDeleted = 0 ORDER BY note_refs.startRef, note_refs.endRef"
    )
    abstract fun getAllActiveNotes(): Map<NotesEntity, List<NoteRefsEntity>>

    @Query(
        "SELECT * FROM notes LEFT JOIN note_refs ON notes.localId = note_refs.noteLocalId " +
            "WHERE notes.isDeleted = 1 ORDER BY note_refs.startRef, note_refs.endRef"
    )
    abstract fun getSoftDeletedNotes(): Map<NotesEntity, List<NoteRefsEntity>>

    @Query("SELECT COUNT(*) FROM notes WHERE isDeleted = 0")
    abstract fun getActiveNotesCount(): Int

    /**
     * Saving a note again (same local id) replaces its row and all of its ranges.
     */
    @Transaction
    open fun insertNoteAndRefs(note: NotesEntity, refs: List<NoteRefsEntity>) {
        // Ranges have generated ids and upserting a note never deletes its row, so the old ranges
        // are removed first to avoid duplicates.
        deleteNoteRefs(note.localId)
        upsertNote(note)
        // Runs after upsertNote because the foreign key needs the parent note. Each ref should
        // already carry note.localId, which this method does not set.
        insertNoteRefs(refs)
    }

    @Upsert
    abstract fun upsertNote(note: NotesEntity)

    @Insert
    abstract fun insertNoteRefs(refs: List<NoteRefsEntity>)

    @Query("DELETE FROM note_refs WHERE noteLocalId = :localId")
    abstract fun deleteNoteRefs(localId: String)

    /**
     * Changes only the notes row and leaves its ranges; a localId with no row changes nothing.
     */
    @Update
    abstract fun updateNote(note: NotesEntity)

    /**
     * Keeps the note_refs rows, so getNote and getSoftDeletedNotes still return the note with its
     * ranges.
     */
    @Query("UPDATE notes SET isDeleted = 1 WHERE localId = :localId")
    abstract fun softDeleteNote(localId: String)

    /**
     * Both hard deletes cascade to the deleted notes' note_refs rows.
     */
    @Query("DELETE FROM notes WHERE localId = :localId")
    abstract fun hardDeleteNoteWithLocalId(localId: String)

    /**
     * Deletes every note that shares the serverId.
     */
    @Query("DELETE FROM notes WHERE serverId = :serverId")
    abstract fun hardDeleteNoteWithServerId(serverId: Int)
}
