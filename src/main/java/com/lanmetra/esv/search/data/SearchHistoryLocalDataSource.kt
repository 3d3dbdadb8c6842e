/*
 * Stores past search strings locally. Reads come as a one-time list or as a Flow that emits new
 * lists. Both are capped by limit, which defaults to Int.MAX_VALUE.
 */
package com.lanmetra.esv.search.data

import com.lanmetra.esv.search.domain.SearchHistoryItem
import kotlinx.coroutines.flow.Flow

interface SearchHistoryLocalDataSource {
    suspend fun getSearchHistory(limit: Int = Int.MAX_VALUE): List<SearchHistoryItem>
    fun getSearchHistoryFlow(limit: Int = Int.MAX_VALUE): Flow<List<SearchHistoryItem>>
    suspend fun addSearchHistory(item: SearchHistoryItem)
    suspend fun addSearchHistory(items: List<SearchHistoryItem>)
    suspend fun addSearchHistory(search: String, timestamp: Long = System.currentTimeMillis())
    suspend fun doesSearchHistoryExist(search: String): Boolean
    suspend fun deleteSearchHistory(search: String)
    suspend fun deleteAllSearchHistory()
}
