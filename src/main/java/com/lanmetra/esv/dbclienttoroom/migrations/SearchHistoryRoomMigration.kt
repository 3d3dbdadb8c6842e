/*
 * Reads all search history through DatabaseClient, converts it into SearchHistoryEntity rows and
 * writes them to Room in a single batch. Cleanup deletes the history through the same client.
 */
package com.lanmetra.esv.dbclienttoroom.migrations

import com.lanmetra.esv.database.searchhistory.SearchHistoryDao
import com.lanmetra.esv.database.searchhistory.SearchHistoryEntity
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.dbclienttoroom.migration.SqliteToRoomMigration
import com.lanmetra.esv.dbclienttoroom.migration.SqliteToRoomMigrationTracker
import com.lanmetra.esv.dbclienttoroom.migration.SqliteToRoomMigrationType
import com.lanmetra.esv.utils.TimeHelper
import javax.inject.Inject

class SearchHistoryRoomMigration @Inject constructor(
    private val dbClient: DatabaseClient,
    private val dao: SearchHistoryDao,
    migrationTracker: SqliteToRoomMigrationTracker,
) : SqliteToRoomMigration(migrationTracker) {
    override val type: SqliteToRoomMigrationType = SqliteToRoomMigrationType.SEARCH_HISTORY

    override suspend fun migration() {
        // Each row keeps its input text. The created timestamp becomes epoch milliseconds via
        // Date.time, or 0 when getDateFromTimestamp returns null.
        val searchHistory = dbClient.getSearchHistorys(null)
            .map { sqlHistory ->
                SearchHistoryEntity(
                    search = sqlHistory.input,
                    timestamp = TimeHelper.getDateFromTimestamp(sqlHistory.created)?.time ?: 0,
                )
            }
        // The DAO is called only when there is at least one row, so an empty source writes
        // nothing.
        if (searchHistory.isNotEmpty()) {
            dao.insertSearchHistory(searchHistory)
        }
    }

    override suspend fun cleanup() {
        dbClient.deleteSearchHistory()
    }
}
