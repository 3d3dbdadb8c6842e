/*
 * Exposes the data source's stream of active favorites as an injectable use case, returning that
 * Flow as it is without transforming it.
 */
package com.lanmetra.esv.favorites.domain.interactor

import com.lanmetra.esv.favorites.data.FavoritesLocalDataSource
import com.lanmetra.esv.favorites.domain.model.Favorite
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetActiveFavoritesFlowUseCase @Inject constructor(
    private val dataSource: FavoritesLocalDataSource,
) {
    operator fun invoke(): Flow<List<Favorite>> {
        return dataSource.getActiveFavoritesFlow()
    }
}
