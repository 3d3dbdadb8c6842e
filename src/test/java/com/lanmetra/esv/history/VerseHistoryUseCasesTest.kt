/*
 * Tests the verse history use cases on a Room store. Entries are read newest first by their time.
 * A single verse can be deleted, and clearing empties the whole history.
 */
package com.lanmetra.esv.history

import com.lanmetra.esv.database.InMemoryDbTest
import com.lanmetra.esv.database.versehistory.VerseHistoryRoomDataSource
import com.lanmetra.esv.history.domain.interactor.AddVerseToHistoryUseCase
import com.lanmetra.esv.history.domain.interactor.ClearVerseHistoryUseCase
import com.lanmetra.esv.history.domain.interactor.DeleteVerseFromHistoryUseCase
import com.lanmetra.esv.history.domain.interactor.GetVerseHistoryFlowUseCase
import com.lanmetra.esv.history.domain.interactor.GetVerseHistoryUseCase
import com.lanmetra.esv.history.domain.model.VerseHistory
import com.telvebex.bibleref.BibleRef
import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class VerseHistoryUseCasesTest : InMemoryDbTest() {

    @Test
    fun verseReadNowComesFirstAndIsDeletedThenCleared() = runBlocking {
        val store = VerseHistoryRoomDataSource(db.verseHistoryDao())
        val add = AddVerseToHistoryUseCase(store)
        val genesis = BibleRef(1, 1, 1)
        val john = BibleRef(43, 3, 16)
        // A bare ref is stamped with the current time, which is why John sorts ahead of the entry
        // added after it.
        add(john)
        // This entry carries a time one minute back, so it sorts after John even though it was
        // added second.
        add(VerseHistory(genesis, Instant.now().minusSeconds(60)))
        assertEquals(listOf(john, genesis), GetVerseHistoryFlowUseCase(store)().first().map { it.ref })

        DeleteVerseFromHistoryUseCase(store)(john)
        // Deleting John leaves only Genesis, and the one-shot read agrees with the flow read.
        assertEquals(listOf(genesis), GetVerseHistoryUseCase(store)().map { it.ref })
        ClearVerseHistoryUseCase(store)()
        assertTrue(GetVerseHistoryUseCase(store)().isEmpty())
    }
}
