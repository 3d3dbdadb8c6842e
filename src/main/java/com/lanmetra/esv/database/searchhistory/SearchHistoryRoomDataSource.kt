/*
 * Provides the local search history source on top of a DAO, mapping stored entities into domain
 * items on the way out. The suspend calls run on the IO dispatcher through withContext, and the
 * flow runs there through flowOn. Adding a search first deletes rows with the same text and then
 * inserts a new row, so a repeated search replaces its older entry with the new timestamp.
 * Single-item and list adds all go through that same delete-then-insert path.
 */
package com.lanmetra.esv.database.searchhistory

import com.lanmetra.esv.search.data.SearchHistoryLocalDataSource
import com.lanmetra.esv.search.domain.SearchHistoryItem
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

internal class SearchHistoryRoomDataSource @Inject constructor(
    private val searchHistoryDao: SearchHistoryDao
) : SearchHistoryLocalDataSource {
    override suspend fun getSearchHistory(limit: Int): List<SearchHistoryItem> = withContext(Dispatchers.IO) {
        searchHistoryDao.getSearchHistory(limit).map { it.toModel() }
    }

    /**
     * The DAO flow takes no limit, so each emitted list is trimmed after mapping; with limit 5 and
     * 20 stored rows, the first 5 in DAO order are emitted.
     */
    override fun getSearchHistoryFlow(limit: Int): Flow<List<SearchHistoryItem>> = searchHistoryDao.getSearchHistoryFlow()
        .map { it.map { entity -> entity.toModel() }.take(limit) }
        .flowOn(Dispatchers.IO)

    override suspend fun doesSearchHistoryExist(search: String): Boolean = withContext(Dispatchers.IO) {
        searchHistoryDao.doesSearchHistoryExist(search)
    }

    override suspend fun addSearchHistory(search: String, timestamp: Long) = withContext(Dispatchers.IO) {
        // If it already exists, just delete the old entry and re-add it.
        deleteSearchHistory(search)
        searchHistoryDao.insertSearchHistory(
            SearchHistoryEntity(
                search = search,
                timestamp = timestamp,
            )
        )
    }

    override suspend fun addSearchHistory(item: SearchHistoryItem) = withContext(Dispatchers.IO) {
        addSearchHistory(item.search, item.timestamp)
    }

    /**
     * Items are added one at a time in list order, so if the list repeats a search text, the later
     * item's timestamp replaces the earlier one.
     */
    override suspend fun addSearchHistory(items: List<SearchHistoryItem>) = withContext(Dispatchers.IO) {
        items.forEach { item ->
            addSearchHistory(item.search, item.timestamp)
        }
    }

    override suspend fun deleteSearchHistory(search: String) = withContext(Dispatchers.IO) {
        searchHistoryDao.deleteSearchHistory(search)
    }

    override suspend fun deleteAllSearchHistory() = withContext(Dispatchers.IO) {
        searchHistoryDao.deleteAllSearchHistory()
    }
}
