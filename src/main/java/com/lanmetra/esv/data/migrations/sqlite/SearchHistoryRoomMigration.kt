/*
 * Copies search history rows from the SQLite DatabaseClient into the Room DAO, and deletes the
 * SQLite rows in cleanup.
 */
package com.lanmetra.esv.data.migrations.sqlite

import com.lanmetra.esv.database.searchhistory.SearchHistoryDao
import com.lanmetra.esv.database.searchhistory.SearchHistoryEntity
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.utils.TimeHelper
import javax.inject.Inject

class SearchHistoryRoomMigration @Inject constructor(
    private val dbClient: DatabaseClient,
    private val dao: SearchHistoryDao,
    migrationTracker: SqliteToRoomMigrationTracker
) : SqliteToRoomMigration(migrationTracker) {

    override val type = SqliteToRoomMigrationType.SEARCH_HISTORY

    override suspend fun migration() {
        val searchHistories = dbClient.getSearchHistorys(null)
            .map {
                SearchHistoryEntity(
                    it.input,
                    TimeHelper.getDateFromTimestamp(it.created)?.time ?: 0L
                )
            }

        // Empty history skips the insert call entirely.
        if (searchHistories.isNotEmpty()) {
            dao.insertSearchHistory(searchHistories)
        }
    }

    override suspend fun cleanup() {
        // Removes the source rows, leaving search history only in Room.
        dbClient.deleteSearchHistory()
    }
}
