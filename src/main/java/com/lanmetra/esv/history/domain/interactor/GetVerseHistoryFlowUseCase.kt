/*
 * Exposes the local data source's verse history as a Flow, so callers can observe the list rather
 * than read it once.
 */
package com.lanmetra.esv.history.domain.interactor

import com.lanmetra.esv.history.data.VerseHistoryLocalDataSource
import com.lanmetra.esv.history.domain.model.VerseHistory
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetVerseHistoryFlowUseCase @Inject constructor(
    private val dataSource: VerseHistoryLocalDataSource
) {
    operator fun invoke(): Flow<List<VerseHistory>> {
        return dataSource.getVerseHistoryFlow()
    }
}
