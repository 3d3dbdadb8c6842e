/*
 * Room DAO for verse history where every visit is its own row; reads are blocking, with a Flow
 * twin for observers.
 */
package com.lanmetra.esv.database.versehistory

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telvebex.bibleref.BibleRef
import kotlinx.coroutines.flow.Flow

/**
 * History reads newest first (entries with no date last).
 */
@Dao
interface VerseHistoryDao {
    /**
     * id DESC breaks ties within one dateAdded, so of two visits at the same time, or two without
     * a date, the later insert comes first.
     */
    @Query("SELECT * FROM verse_history ORDER BY dateAdded DESC, id DESC")
    fun getVerseHistory(): List<VerseHistoryEntity>

    @Query("SELECT * FROM verse_history ORDER BY dateAdded DESC, id DESC")
    fun getVerseHistoryFlow(): Flow<List<VerseHistoryEntity>>

    /**
     * An id of 0 always adds a row, so one verse can be stored many times; REPLACE acts only on a
     * stored non-zero id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVerseHistory(item: VerseHistoryEntity)

    /**
     * Removes every entry for the verse.
     */
    @Query("DELETE FROM verse_history WHERE ref = :ref")
    fun deleteVerseHistory(ref: BibleRef)

    @Query("DELETE FROM verse_history")
    fun clearVerseHistory()
}
