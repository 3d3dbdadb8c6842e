/*
 * Removes a reference from verse history by passing it to the local data source, which decides how
 * entries are matched.
 */
package com.lanmetra.esv.history.domain.interactor

import com.telvebex.bibleref.BibleRef
import com.lanmetra.esv.history.data.VerseHistoryLocalDataSource
import javax.inject.Inject

class DeleteVerseFromHistoryUseCase @Inject constructor(
    private val dataSource: VerseHistoryLocalDataSource
) {
    suspend operator fun invoke(ref: BibleRef) {
        dataSource.deleteVerseHistory(ref)
    }
}
