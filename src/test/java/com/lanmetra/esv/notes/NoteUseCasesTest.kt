/*
 * Runs the note use cases against a NotesRoomDataSource on the InMemoryDbTest database, building
 * each use case fresh over the same store so all of them see the same rows. The first test follows
 * one note through its life: added on a verse, read back, edited, soft deleted and then hard
 * deleted. The second covers syncing: upserting a note that carries a server id replaces any
 * stored copy with that id, and a hard delete finds its note by server id.
 */
package com.lanmetra.esv.notes

import com.lanmetra.esv.database.InMemoryDbTest
import com.lanmetra.esv.database.notes.NotesRoomDataSource
import com.lanmetra.esv.notes.domain.interactor.AddNoteUseCase
import com.lanmetra.esv.notes.domain.interactor.DoesVerseHaveNoteFlowUseCase
import com.lanmetra.esv.notes.domain.interactor.DoesVerseHaveNoteUseCase
import com.lanmetra.esv.notes.domain.interactor.GetActiveNotesUseCase
import com.lanmetra.esv.notes.domain.interactor.GetNoteUseCase
import com.lanmetra.esv.notes.domain.interactor.GetNotesForVerseUseCase
import com.lanmetra.esv.notes.domain.interactor.GetSoftDeletedNotesUseCase
import com.lanmetra.esv.notes.domain.interactor.HardDeleteNoteUseCase
import com.lanmetra.esv.notes.domain.interactor.SoftDeleteNoteUseCase
import com.lanmetra.esv.notes.domain.interactor.UpdateNoteUseCase
import com.lanmetra.esv.notes.domain.interactor.UpsertNoteUseCase
import com.lanmetra.esv.notes.domain.model.Note
import com.telvebex.bibleref.BibleRef
import com.telvebex.bibleref.BibleRefRange
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class NoteUseCasesTest : InMemoryDbTest() {
    /**
     * Lazy, so the store is built from db the first time a test uses it.
     */
    private val store by lazy { NotesRoomDataSource(db.notesDao()) }
    private val john316 = BibleRef(43, 3, 16)

    @Test
    fun noteAddedOnAVerseIsEditedThenDeleted() = runBlocking {
        AddNoteUseCase(store)("<p>a</p>", john316)
        val note = GetNotesForVerseUseCase(store)(john316).single()
        // A note added on a single verse is stored as one range that starts and ends at that
        // verse.
        assertEquals(listOf(BibleRefRange(john316, john316)), note.refs)
        // John 3:17 has no note, so the lookup must match the exact verse rather than the chapter.
        assertFalse(DoesVerseHaveNoteUseCase(store)(BibleRef(43, 3, 17)))

        UpdateNoteUseCase(store)(note.copy(content = "<p>b</p>"))
        assertEquals(listOf("<p>b</p>"), GetActiveNotesUseCase(store)().map { it.content })

        SoftDeleteNoteUseCase(store)(note)
        // Once soft deleted, the note no longer counts as being on its verse.
        assertFalse(DoesVerseHaveNoteFlowUseCase(store)(john316).first())
        HardDeleteNoteUseCase(store)(GetSoftDeletedNotesUseCase(store)().single())
        assertNull(GetNoteUseCase(store)(note.localId))
    }

    @Test
    fun syncedNoteReplacesTheStoredCopyWithItsIdsAndIsHardDeletedByServerId() = runBlocking {
        val upsert = UpsertNoteUseCase(store)
        val local = Note("local", john316)
        upsert(local)
        // Carries local id L1 and server id 7, and is soft deleted right after it is added.
        val stale = Note("old", listOf(BibleRefRange(john316, john316)), localId = "L1", serverId = 7)
        AddNoteUseCase(store)(stale)
        SoftDeleteNoteUseCase(store)(stale)

        // Same server id 7, new local id L2. Upserting it removes L1, even though L1 was soft
        // deleted, and the second upsert overwrites L2 instead of adding a row, which leaves
        // "local" and "again".
        val fromServer = stale.copy(content = "server", localId = "L2")
        upsert(fromServer)
        upsert(fromServer.copy(content = "again"))
        assertNull(GetNoteUseCase(store)("L1"))
        assertEquals(setOf("local", "again"), GetActiveNotesUseCase(store)().map { it.content }.toSet())

        // No note has local id "other", so the delete reaches L2 through server id 7, leaving only
        // the first note and no soft-deleted rows.
        HardDeleteNoteUseCase(store)(fromServer.copy(localId = "other"))
        assertEquals(listOf(local.localId), GetActiveNotesUseCase(store)().map { it.localId })
        assertTrue(GetSoftDeletedNotesUseCase(store)().isEmpty())
    }
}
