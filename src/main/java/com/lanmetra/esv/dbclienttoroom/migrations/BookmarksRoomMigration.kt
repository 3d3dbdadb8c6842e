/*
 * Moves the three colour bookmarks (red, blue and gold) from SQLite into Room. migration() reads
 * them as one triple, turns each usable bookmark into a BookmarksEntity, and upserts the results
 * through the DAO, while cleanup() deletes the SQLite copies. The private helpers turn each
 * record's modified string into a timestamp and a deleted flag, and its offline flag into a server
 * id.
 */
package com.lanmetra.esv.dbclienttoroom.migrations

import com.telvebex.bibleref.BibleRef
import com.telvebex.logging.CedarLog
import com.lanmetra.esv.bookmarks.domain.model.BookmarkColor
import com.lanmetra.esv.database.bookmarks.BookmarksDao
import com.lanmetra.esv.database.bookmarks.BookmarksEntity
import com.lanmetra.esv.dbclient.models.bible.BookmarkBlue
import com.lanmetra.esv.dbclient.models.bible.BookmarkGold
import com.lanmetra.esv.dbclient.models.bible.BookmarkRed
import com.lanmetra.esv.dbclienttoroom.data.BookmarksSqliteDataSource
import com.lanmetra.esv.dbclienttoroom.migration.SqliteToRoomMigration
import com.lanmetra.esv.dbclienttoroom.migration.SqliteToRoomMigrationTracker
import com.lanmetra.esv.dbclienttoroom.migration.SqliteToRoomMigrationType
import com.lanmetra.esv.utils.TimeHelper
import java.time.Instant
import javax.inject.Inject

class BookmarksRoomMigration @Inject constructor(
    private val sqliteDataSource: BookmarksSqliteDataSource,
    private val dao: BookmarksDao,
    migrationTracker: SqliteToRoomMigrationTracker
) : SqliteToRoomMigration(migrationTracker) {
    override val type: SqliteToRoomMigrationType = SqliteToRoomMigrationType.BOOKMARKS

    override suspend fun migration() {
        CedarLog.breadcrumb("migration", "Migrating bookmarks")
        val bookmarks: Triple<BookmarkRed?, BookmarkBlue?, BookmarkGold?> = sqliteDataSource.getBookmarks()
        // A null slot, or one whose verse_location is empty, is skipped, so zero to three entities
        // are built, with at most one per colour.
        val (red, blue, gold) = bookmarks
        val entities = mutableListOf<BookmarksEntity>()

        if (red != null && red.verse_location.isNotEmpty()) {
            CedarLog.breadcrumb(
                "migration",
                " - migrating red bookmark (${red.verse_location}, ${red.modified})"
            )
            // A bookmark whose modified value is "DELETE" is still written, but marked deleted
            // with an EPOCH update time, so the deletion is kept in Room rather than lost.
            entities += BookmarksEntity(
                color = BookmarkColor.Red,
                ref = BibleRef.fromVerseId(red.verse_location),
                serverId = getServerId(red.id, red.offline),
                lastLocalUpdate = getLastModifiedTime(red.modified),
                isDeleted = getIsDeleted(red.modified)
            )
            CedarLog.breadcrumb("migration", " - migrated red bookmark")
        }

        if (blue != null && blue.verse_location.isNotEmpty()) {
            CedarLog.breadcrumb(
                "migration",
                " - migrating blue bookmark (${blue.verse_location}, ${blue.modified})"
            )
            entities += BookmarksEntity(
                color = BookmarkColor.Blue,
                ref = BibleRef.fromVerseId(blue.verse_location),
                serverId = getServerId(blue.id, blue.offline),
                lastLocalUpdate = getLastModifiedTime(blue.modified),
                isDeleted = getIsDeleted(blue.modified)
            )
            CedarLog.breadcrumb("migration", " - migrated blue bookmark")
        }

        if (gold != null && gold.verse_location.isNotEmpty()) {
            CedarLog.breadcrumb(
                "migration",
                " - migrating gold bookmark (${gold.verse_location}, ${gold.modified})"
            )
            entities += BookmarksEntity(
                color = BookmarkColor.Gold,
                ref = BibleRef.fromVerseId(gold.verse_location),
                serverId = getServerId(gold.id, gold.offline),
                lastLocalUpdate = getLastModifiedTime(gold.modified),
                isDeleted = getIsDeleted(gold.modified)
            )
            CedarLog.breadcrumb("migration", " - migrated gold bookmark")
        }
        CedarLog.breadcrumb("migration", " - inserting bookmarks")
        // Each entity is upserted on its own, and with no usable bookmarks the list is empty and
        // the DAO is never called.
        entities.forEach {
            dao.upsertBookmark(it)
        }
        CedarLog.breadcrumb("migration", " - completed migrating bookmarks")
    }

    /**
     * Deletes the bookmarks from the SQLite source.
     */
    override suspend fun cleanup() {
        sqliteDataSource.deleteBookmarks()
    }

    /**
     * Returns EPOCH for the "DELETE" marker and for any string that makes TimeHelper throw, so a
     * bad timestamp falls back to EPOCH instead of failing the migration.
     */
    private fun getLastModifiedTime(modified: String): Instant =
        when {
            modified == "DELETE" -> Instant.EPOCH
            else -> try {
                TimeHelper.parseUnknownTimestamp(modified)
            } catch (e: Exception) {
                Instant.EPOCH
            }
        }

    private fun getIsDeleted(modified: String): Boolean = modified == "DELETE"

    // Bookmarks not yet synced to the server get -1 as their id
    private fun getServerId(id: Int, offline: Int): Int =
        when {
            // Any nonzero offline flag wins: id 42 with offline 1 gives -1, and with offline 0 it
            // gives 42.
            offline != 0 -> -1
            else -> id
        }
}
