package com.lanmetra.esv.database.searchhistory

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per search text; [timestamp] is epoch milliseconds.
 */
@Entity(tableName = "search_history")
data class SearchHistoryEntity(
    @PrimaryKey val search: String,
    val timestamp: Long,
)
