/*
 * Fetches the favorites the data source holds as soft-deleted in one suspending call, passing that
 * list back unchanged.
 */
package com.lanmetra.esv.favorites.domain.interactor

import com.lanmetra.esv.favorites.data.FavoritesLocalDataSource
import com.lanmetra.esv.favorites.domain.model.Favorite
import javax.inject.Inject

class GetSoftDeletedFavoritesUseCase @Inject constructor(
    private val dataSource: FavoritesLocalDataSource,
) {
    suspend operator fun invoke(): List<Favorite> {
        return dataSource.getSoftDeletedFavorites()
    }
}
