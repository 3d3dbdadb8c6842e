/*
 * Copies every favorite row from SQLite into Room with one upsert per row, and cleanup() deletes
 * the SQLite favorites. Each record holds a single verse, a created string that is either a
 * timestamp or the "DELETE" marker, and a server id stored as text, which is kept only when it is
 * numeric and the row is not flagged offline.
 */
package com.lanmetra.esv.dbclienttoroom.migrations

import com.telvebex.bibleref.BibleRef
import com.telvebex.logging.CedarLog
import com.lanmetra.esv.database.favorites.FavoritesDao
import com.lanmetra.esv.database.favorites.FavoritesEntity
import com.lanmetra.esv.dbclienttoroom.data.FavoritesSqliteDataSource
import com.lanmetra.esv.dbclienttoroom.migration.SqliteToRoomMigration
import com.lanmetra.esv.dbclienttoroom.migration.SqliteToRoomMigrationTracker
import com.lanmetra.esv.dbclienttoroom.migration.SqliteToRoomMigrationType
import com.lanmetra.esv.utils.TimeHelper
import java.time.Instant
import javax.inject.Inject

class FavoritesRoomMigration @Inject constructor(
    private val sqliteDataSource: FavoritesSqliteDataSource,
    private val dao: FavoritesDao,
    migrationTracker: SqliteToRoomMigrationTracker
) : SqliteToRoomMigration(migrationTracker) {
    override val type: SqliteToRoomMigrationType = SqliteToRoomMigrationType.FAVORITES

    override suspend fun migration() {
        val favorites = sqliteDataSource.getFavorites()
        CedarLog.breadcrumb("migration", "Migrating ${favorites.size} favorites from SQLite")
        for (favorite in favorites) {
            // Start and end use the same verse, so each favorite becomes a one-verse range.
            val entity = FavoritesEntity(
                startRef = BibleRef.fromVerseId(favorite.verse_location),
                endRef = BibleRef.fromVerseId(favorite.verse_location),
                serverId = try {
                    // A server_id that is not an integer becomes -1: "17" with offline 0 gives 17,
                    // "abc" gives -1, and any nonzero offline gives -1.
                    getServerId(favorite.server_id.toIntOrNull() ?: -1, favorite.offline)
                } catch (e: Exception) {
                    -1
                },
                lastLocalUpdate = getLastModifiedTime(favorite.created),
                isDeleted = favorite.created == "DELETE"
            )
            dao.upsertFavorite(entity)
        }
        CedarLog.breadcrumb("migration", "Finished migrating favorites")
    }

    override suspend fun cleanup() {
        sqliteDataSource.deleteFavorites()
    }

    /**
     * Timestamps that cannot be parsed fall back to EPOCH rather than failing the migration.
     */
    private fun getLastModifiedTime(created: String): Instant =
        when {
            created == "DELETE" -> Instant.EPOCH
            else -> try {
                TimeHelper.parseUnknownTimestamp(created)
            } catch (e: Exception) {
                Instant.EPOCH
            }
        }

    private fun getServerId(id: Int, offline: Int): Int =
        when {
            offline != 0 -> -1
            else -> id
        }
}
