/*
 * Reads the full verse history once from the local data source, as a suspending call that returns
 * a list.
 */
package com.lanmetra.esv.history.domain.interactor

import com.lanmetra.esv.history.data.VerseHistoryLocalDataSource
import com.lanmetra.esv.history.domain.model.VerseHistory
import javax.inject.Inject

class GetVerseHistoryUseCase @Inject constructor(
    private val dataSource: VerseHistoryLocalDataSource
) {
    suspend operator fun invoke(): List<VerseHistory> {
        return dataSource.getVerseHistory()
    }
}
