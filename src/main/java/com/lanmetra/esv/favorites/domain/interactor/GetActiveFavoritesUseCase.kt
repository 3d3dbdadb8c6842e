/*
 * Reads the active favorites once, suspending until the data source returns the list; no filtering
 * or ordering happens here.
 */
package com.lanmetra.esv.favorites.domain.interactor

import com.lanmetra.esv.favorites.data.FavoritesLocalDataSource
import com.lanmetra.esv.favorites.domain.model.Favorite
import javax.inject.Inject

class GetActiveFavoritesUseCase @Inject constructor(
    private val dataSource: FavoritesLocalDataSource,
) {
    suspend operator fun invoke(): List<Favorite> {
        return dataSource.getActiveFavorites()
    }
}
