/*
 * Checks NotesRoomDataSource on the in-memory database. A note is stored with its list of verse
 * ranges, can be found through any of them, is replaced whole when saved again, and can be soft or
 * hard deleted. The store is created lazily because db is only set in the base class's @Before
 * method.
 */
package com.lanmetra.esv.database

import com.lanmetra.esv.database.notes.NotesRoomDataSource
import com.lanmetra.esv.notes.domain.model.Note
import com.telvebex.bibleref.BibleRef
import com.telvebex.bibleref.BibleRefRange
import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class NotesStoreTest : InMemoryDbTest() {
    private val then = Instant.ofEpochMilli(1_000_000)
    private val john = BibleRefRange(BibleRef(43, 3, 16), BibleRef(43, 3, 18))
    private val romans = BibleRefRange(BibleRef(45, 8, 28), BibleRef(45, 8, 28))
    private val store by lazy { NotesRoomDataSource(db.notesDao()) }

    @Test
    fun noteKeepsItsRangesAndIsFoundByAnyOfThem() = runBlocking {
        // The ranges are saved as romans then john but come back sorted with John first. A note
        // with no ranges comes back unchanged.
        val note = Note("text", listOf(romans, john), serverId = 7, updatedOn = then)
        val bare = Note("no refs", emptyList(), updatedOn = then)
        store.addNote(note)
        store.addNote(bare)

        assertEquals(note.copy(refs = listOf(john, romans)), store.getNote(note.localId))
        assertEquals(bare, store.getNote(bare.localId))
        assertTrue(store.doesVerseHaveNote(romans.start))
        assertFalse(store.doesVerseHaveNote(BibleRef(43, 3, 19)))
        assertTrue(store.doesVerseHaveNoteFlow(BibleRef(43, 3, 17)).first())
        assertEquals(listOf(note.localId), store.getNotesForVerse(BibleRef(43, 3, 17)).map { it.localId })
        // Range lookup goes by overlap: 3:18–3:20 shares verse 18 with the John note, while
        // 3:19–3:20 touches no note.
        assertEquals(1, store.getNotesForRange(BibleRefRange(BibleRef(43, 3, 18), BibleRef(43, 3, 20))).size)
        assertTrue(store.getNotesForRange(BibleRefRange(BibleRef(43, 3, 19), BibleRef(43, 3, 20))).isEmpty())
        assertEquals(listOf(bare.localId, note.localId), store.getActiveNotesFlow().first().map { it.localId })
        assertEquals(2, store.getActiveNotesCount())
    }

    @Test
    fun savingANoteAgainReplacesItAndItsRanges() = runBlocking {
        val note = Note("text", listOf(john, romans), updatedOn = then)
        store.addNote(note)
        // Saving again with the same localId replaces both the note and its ranges, so John 3:16
        // no longer has a note.
        val resaved = note.copy(content = "new", refs = listOf(romans))
        store.addNote(resaved)
        assertEquals(listOf(resaved), store.getAllActiveNotes())
        assertFalse(store.doesVerseHaveNote(john.start))

        // updateNote stamps a later updatedOn, while addNote keeps the given one, as the unchanged
        // `bare` note above shows.
        store.updateNote(resaved.copy(content = "edited"))
        val edited = store.getNote(note.localId)!!
        assertEquals("edited" to listOf(romans), edited.content to edited.refs)
        assertTrue(edited.updatedOn > then)
    }

    @Test
    fun softDeletedNoteIsHiddenAndHardDeleteTakesItsRanges() = runBlocking {
        val synced = Note("synced", listOf(john), serverId = 7, updatedOn = then)
        val local = Note("local", listOf(romans), updatedOn = then)
        store.addNote(synced)
        store.addNote(local)
        // Soft delete hides the note from verse lookups and the active list but keeps its ranges.
        // getNote still returns it, flagged as deleted.
        store.softDeleteNote(synced)
        assertFalse(store.doesVerseHaveNote(john.start))
        assertTrue(store.getNotesForVerse(john.start).isEmpty())
        assertEquals(listOf(local.localId), store.getAllActiveNotes().map { it.localId })
        val deleted = store.getSoftDeletedNotes().single()
        assertTrue(deleted.isDeleted && deleted.updatedOn > then && deleted.refs == listOf(john))
        assertTrue(store.getNote(synced.localId)!!.isDeleted)

        // The synced note is removed by its server id and the local one by its local id, and both
        // deletes remove the note's ranges too.
        store.hardDeleteNoteWithServerId(7)
        store.hardDeleteNoteWithLocalId(local.localId)
        assertNull(store.getNote(synced.localId))
        assertEquals(0, store.getActiveNotesCount() + store.getSoftDeletedNotes().size)
        // Reads the range table directly to confirm that no rows are left behind.
        db.query("SELECT COUNT(*) FROM note_refs", null).use { it.moveToFirst(); assertEquals(0, it.getInt(0)) }
    }
}
