/*
 * Permanently removes a favorite through the data source, keyed by its start and end references.
 */
package com.lanmetra.esv.favorites.domain.interactor

import com.telvebex.bibleref.BibleRef
import com.lanmetra.esv.favorites.data.FavoritesLocalDataSource
import com.lanmetra.esv.favorites.domain.model.Favorite
import javax.inject.Inject

class HardDeleteFavoriteUseCase @Inject constructor(
    private val dataSource: FavoritesLocalDataSource,
) {
    /**
     * Delegates to the reference overload, so only the favorite's startRef and endRef decide what
     * gets removed.
     */
    suspend operator fun invoke(fav: Favorite) {
        invoke(fav.startRef, fav.endRef)
    }

    suspend operator fun invoke(startRef: BibleRef, endRef: BibleRef) {
        dataSource.hardDeleteFavorite(startRef, endRef)
    }
}
