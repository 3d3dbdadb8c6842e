/*
 * Moves each SQLite note into Room as a NotesEntity plus a single-verse NoteRefsEntity, and leaves
 * the source rows in place. Every note gets a fresh random UUID as its localId, and that id is the
 * only link between the note and its ref, so the note is upserted before its ref is inserted.
 * Server id, update time and deleted flag follow the same rules as the highlights migration:
 * offline or unparsable ids become -1, and "DELETE" means deleted.
 */
package com.lanmetra.esv.dbclienttoroom.migrations

import com.telvebex.bibleref.BibleRef
import com.telvebex.logging.CedarLog
import com.lanmetra.esv.database.notes.NoteRefsEntity
import com.lanmetra.esv.database.notes.NotesDao
import com.lanmetra.esv.database.notes.NotesEntity
import com.lanmetra.esv.dbclienttoroom.data.NotesSqliteDataSource
import com.lanmetra.esv.dbclienttoroom.migration.SqliteToRoomMigration
import com.lanmetra.esv.dbclienttoroom.migration.SqliteToRoomMigrationTracker
import com.lanmetra.esv.dbclienttoroom.migration.SqliteToRoomMigrationType
import com.lanmetra.esv.utils.TimeHelper
import java.time.Instant
import java.util.UUID
import javax.inject.Inject

class NotesRoomMigration @Inject constructor(
    private val sqliteDataSource: NotesSqliteDataSource,
    private val dao: NotesDao,
    migrationTracker: SqliteToRoomMigrationTracker,
) : SqliteToRoomMigration(migrationTracker) {
    override val type: SqliteToRoomMigrationType = SqliteToRoomMigrationType.NOTES

    override suspend fun migration() {
        val notes = sqliteDataSource.getNotes()
        CedarLog.breadcrumb("migration", "Migrating ${notes.size} notes from SQLite")
        notes.forEach { oldNote ->
            val noteEntity = NotesEntity(
                localId = UUID.randomUUID().toString(),
                content = oldNote.note_string,
                serverId = (oldNote.server_id.toIntOrNull() ?: -1).getServerId(offline = oldNote.offline),
                lastLocalUpdate = oldNote.modified.getLastModifiedTime(),
                isDeleted = oldNote.modified.getIsDeleted(),
            )

            val verse = BibleRef.fromVerseId(oldNote.verse_location)
            val noteRef = NoteRefsEntity(
                startRef = verse,
                endRef = verse,
                localId = noteEntity.localId,
            )

            dao.upsertNote(noteEntity)
            dao.insertNoteRefs(listOf(noteRef))
        }
        CedarLog.breadcrumb("migration", "Finished migrating notes")
    }

    override suspend fun cleanup() {
        // Notes are left in SQLite.
    }

    /**
     * Returns Instant.EPOCH for the "DELETE" marker or when parseUnknownTimestamp throws.
     * Otherwise it returns whatever instant the parser yields.
     */
    private fun String.getLastModifiedTime(): Instant {
        if (this == "DELETE") return Instant.EPOCH
        return try {
            TimeHelper.parseUnknownTimestamp(this)
        } catch (_: Exception) {
            Instant.EPOCH
        }
    }

    private fun String.getIsDeleted(): Boolean = this == "DELETE"

    private fun Int.getServerId(offline: Int): Int = if (offline == 0) this else -1
}
