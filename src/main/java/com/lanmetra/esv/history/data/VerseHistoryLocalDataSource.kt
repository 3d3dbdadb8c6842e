/*
 * Declares the local storage contract for verse history: one-shot and observable reads of the
 * whole list, plus adding, deleting by reference and clearing.
 */
package com.lanmetra.esv.history.data

import com.telvebex.bibleref.BibleRef
import com.lanmetra.esv.history.domain.model.VerseHistory
import kotlinx.coroutines.flow.Flow

interface VerseHistoryLocalDataSource {
    suspend fun getVerseHistory(): List<VerseHistory>
    fun getVerseHistoryFlow(): Flow<List<VerseHistory>>
    suspend fun addVerseToHistory(item: VerseHistory)
    suspend fun deleteVerseHistory(ref: BibleRef)
    suspend fun clearVerseHistory()
}
