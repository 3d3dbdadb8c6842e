/*
 * Clears all verse history by delegating straight to the local data source, with no extra checks.
 */
package com.lanmetra.esv.history.domain.interactor

import com.lanmetra.esv.history.data.VerseHistoryLocalDataSource
import javax.inject.Inject

class ClearVerseHistoryUseCase @Inject constructor(
    private val dataSource: VerseHistoryLocalDataSource
) {
    suspend operator fun invoke() {
        dataSource.clearVerseHistory()
    }
}
