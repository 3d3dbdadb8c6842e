/*
 * Copies each verse history row from SQLite into Room with one insert at a time, and cleanup
 * clears the SQLite verse history.
 */
package com.lanmetra.esv.dbclienttoroom.migrations

import com.telvebex.bibleref.BibleRef
import com.lanmetra.esv.database.versehistory.VerseHistoryDao
import com.lanmetra.esv.database.versehistory.VerseHistoryEntity
import com.lanmetra.esv.dbclienttoroom.data.VerseHistorySqliteDataSource
import com.lanmetra.esv.dbclienttoroom.migration.SqliteToRoomMigration
import com.lanmetra.esv.dbclienttoroom.migration.SqliteToRoomMigrationTracker
import com.lanmetra.esv.dbclienttoroom.migration.SqliteToRoomMigrationType
import javax.inject.Inject

class VerseHistoryRoomMigration @Inject constructor(
    private val sqliteDataSource: VerseHistorySqliteDataSource,
    private val dao: VerseHistoryDao,
    migrationTracker: SqliteToRoomMigrationTracker,
) : SqliteToRoomMigration(migrationTracker) {
    override val type: SqliteToRoomMigrationType = SqliteToRoomMigrationType.VERSE_HISTORY

    /**
     * An empty source makes no DAO calls.
     */
    override suspend fun migration() {
        // Only the verse location carries over, converted with BibleRef.fromVerseId. Every entity
        // gets dateAdded null and id 0, so no date is migrated.
        sqliteDataSource.getVerseHistory().forEach { dbVerseHistory ->
            dao.insertVerseHistory(
                VerseHistoryEntity(
                    dateAdded = null,
                    ref = BibleRef.fromVerseId(dbVerseHistory.verse_location),
                    id = 0,
                ),
            )
        }
    }

    override suspend fun cleanup() {
        sqliteDataSource.clearVerseHistory()
    }
}
