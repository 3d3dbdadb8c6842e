/*
 * Copies every highlight row from the SQLite data source into Room through HighlightsDao, with one
 * upsert per row, and its cleanup deletes the SQLite highlights. The private extension helpers
 * turn each row's color string, verse id, server id, offline flag and modified text into a
 * HighlightEntity. A modified value of "DELETE" both marks the entity as deleted and gives it an
 * epoch update time.
 */
package com.lanmetra.esv.dbclienttoroom.migrations

import com.telvebex.bibleref.BibleRef
import com.telvebex.logging.CedarLog
import com.lanmetra.esv.database.highlights.HighlightEntity
import com.lanmetra.esv.database.highlights.HighlightsDao
import com.lanmetra.esv.dbclienttoroom.data.HighlightsSqliteDataSource
import com.lanmetra.esv.dbclienttoroom.migration.SqliteToRoomMigration
import com.lanmetra.esv.dbclienttoroom.migration.SqliteToRoomMigrationTracker
import com.lanmetra.esv.dbclienttoroom.migration.SqliteToRoomMigrationType
import com.lanmetra.esv.highlights.domain.model.HighlightColor
import com.lanmetra.esv.utils.TimeHelper
import java.util.Date
import javax.inject.Inject

class HighlightsRoomMigration @Inject constructor(
    private val sqliteDataSource: HighlightsSqliteDataSource,
    private val dao: HighlightsDao,
    migrationTracker: SqliteToRoomMigrationTracker,
) : SqliteToRoomMigration(migrationTracker) {
    override val type: SqliteToRoomMigrationType = SqliteToRoomMigrationType.HIGHLIGHTS

    /**
     * A breadcrumb with the row count is logged before the loop and a finish breadcrumb after it.
     * Exceptions from color or verse conversion or from the DAO are not caught here, so they leave
     * the loop.
     */
    override suspend fun migration() {
        val highlights = sqliteDataSource.getHighlights()
        CedarLog.breadcrumb("migration", "Migrating ${highlights.size} highlights from SQLite")
        highlights.forEach { highlight ->
            val color = highlight.color.mapColor()
            // Start and end are built from the same verse id, so each migrated highlight covers
            // exactly one verse.
            val startVerse = BibleRef.fromVerseId(highlight.verse_location)
            val endVerse = BibleRef.fromVerseId(highlight.verse_location)
            // Unparsable server_id text becomes -1, and an offline row also gets -1. For example,
            // "42" with offline 0 stays 42, but with offline 1 it becomes -1.
            val serverId = try {
                (highlight.server_id.toIntOrNull() ?: -1).getServerId(offline = highlight.offline)
            } catch (_: Exception) {
                -1
            }
            val highlightEntity = HighlightEntity(
                color = color,
                startRef = startVerse,
                endRef = endVerse,
                serverId = serverId,
                lastLocalUpdate = highlight.modified.getLastModifiedTime().toInstant(),
                isDeleted = highlight.modified == "DELETE",
            )
            dao.upsertHighlight(highlightEntity)
        }
        CedarLog.breadcrumb("migration", "Finished migrating highlights")
    }

    override suspend fun cleanup() {
        sqliteDataSource.deleteHighlights()
    }

    private fun String.mapColor(): HighlightColor =
        HighlightColor.from(this)

    private fun String.getLastModifiedTime(): Date {
        // The "DELETE" marker falls back to the epoch, Date(0), and so does any timestamp that
        // fails to parse or parses to null.
        if (this == "DELETE") return Date(0)
        return try {
            TimeHelper.getDateFromTimestamp(this) ?: Date(0)
        } catch (_: Exception) {
            Date(0)
        }
    }

    private fun Int.getServerId(offline: Int): Int {
        return if (offline == 0) this else -1
    }
}
