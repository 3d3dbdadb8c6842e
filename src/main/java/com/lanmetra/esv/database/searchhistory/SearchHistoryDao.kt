/*
 * Room DAO for search history keyed by search text; every call is blocking, with one Flow for
 * observers.
 */
package com.lanmetra.esv.database.searchhistory

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * Searches read newest first; inserting a stored search text replaces its row.
 */
@Dao
interface SearchHistoryDao {
    /**
     * A negative limit means no cap in SQLite; rows with equal timestamps come in no set order.
     */
    @Query("SELECT * FROM search_history ORDER BY timestamp DESC LIMIT :limit")
    fun getSearchHistory(limit: Int): List<SearchHistoryEntity>

    @Query("SELECT * FROM search_history ORDER BY timestamp DESC")
    fun getSearchHistoryFlow(): Flow<List<SearchHistoryEntity>>

    /**
     * EXISTS yields 0 or 1, read back as false or true.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM search_history WHERE search = :search)")
    fun doesSearchHistoryExist(search: String): Boolean

    /**
     * REPLACE on the text: searching it again deletes the old row and stores the new timestamp,
     * moving it to the front.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSearchHistory(item: SearchHistoryEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSearchHistory(items: List<SearchHistoryEntity>)

    @Query("DELETE FROM search_history WHERE search = :search")
    fun deleteSearchHistory(search: String)

    @Query("DELETE FROM search_history")
    fun deleteAllSearchHistory()
}
