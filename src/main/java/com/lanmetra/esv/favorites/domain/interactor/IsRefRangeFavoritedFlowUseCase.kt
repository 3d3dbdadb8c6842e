/*
 * Observes whether a whole reference range is favorited, returning the data source's Boolean flow
 * for that range as it is.
 */
package com.lanmetra.esv.favorites.domain.interactor

import com.telvebex.bibleref.BibleRefRange
import com.lanmetra.esv.favorites.data.FavoritesLocalDataSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class IsRefRangeFavoritedFlowUseCase @Inject constructor(
    private val dataSource: FavoritesLocalDataSource,
) {
    operator fun invoke(refRange: BibleRefRange): Flow<Boolean> {
        return dataSource.isRefRangeFavoritedFlow(refRange)
    }
}
