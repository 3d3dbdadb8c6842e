/*
 * Implements the local verse-history source on top of the DAO, converting entities to domain
 * models on reads and models to entities on writes. Each suspend call runs its DAO call inside
 * withContext(Dispatchers.IO), so that work leaves the caller's dispatcher.
 */
package com.lanmetra.esv.database.versehistory

import com.telvebex.bibleref.BibleRef
import com.lanmetra.esv.history.data.VerseHistoryLocalDataSource
import com.lanmetra.esv.history.domain.model.VerseHistory
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class VerseHistoryRoomDataSource @Inject constructor(
    private val dao: VerseHistoryDao,
) : VerseHistoryLocalDataSource {

    /**
     * This call is not wrapped in withContext: each list the DAO flow emits is mapped to models in
     * whatever context collects it.
     */
    override fun getVerseHistoryFlow(): Flow<List<VerseHistory>> =
        dao.getVerseHistoryFlow().map { it.toModels() }

    override suspend fun getVerseHistory(): List<VerseHistory> = withContext(Dispatchers.IO) {
        dao.getVerseHistory().toModels()
    }

    override suspend fun addVerseToHistory(item: VerseHistory): Unit = withContext(Dispatchers.IO) {
        dao.insertVerseHistory(item.toEntity())
    }

    override suspend fun deleteVerseHistory(ref: BibleRef): Unit = withContext(Dispatchers.IO) {
        dao.deleteVerseHistory(ref)
    }

    override suspend fun clearVerseHistory(): Unit = withContext(Dispatchers.IO) {
        dao.clearVerseHistory()
    }
}
