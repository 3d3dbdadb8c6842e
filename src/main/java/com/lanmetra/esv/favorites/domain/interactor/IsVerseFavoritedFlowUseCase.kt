/*
 * Wraps the data source's per-verse favorited stream so callers can collect a Boolean Flow for one
 * reference.
 */
package com.lanmetra.esv.favorites.domain.interactor

import com.telvebex.bibleref.BibleRef
import com.lanmetra.esv.favorites.data.FavoritesLocalDataSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class IsVerseFavoritedFlowUseCase @Inject constructor(
    private val dataSource: FavoritesLocalDataSource,
){
    operator fun invoke(ref: BibleRef): Flow<Boolean> {
        return dataSource.isVerseFavoritedFlow(ref)
    }
}
