/*
 * Records a verse in history by passing a VerseHistory to the local data source, stamping the
 * current time when given only a reference.
 */
package com.lanmetra.esv.history.domain.interactor

import com.telvebex.bibleref.BibleRef
import com.lanmetra.esv.history.data.VerseHistoryLocalDataSource
import com.lanmetra.esv.history.domain.model.VerseHistory
import java.time.Instant
import javax.inject.Inject

class AddVerseToHistoryUseCase @Inject constructor(
    private val dataSource: VerseHistoryLocalDataSource
) {
    suspend operator fun invoke(ref: BibleRef) {
        // The id keeps its default of 0.
        invoke(VerseHistory(ref, Instant.now()))
    }

    suspend operator fun invoke(item: VerseHistory) {
        dataSource.addVerseToHistory(item)
    }
}
