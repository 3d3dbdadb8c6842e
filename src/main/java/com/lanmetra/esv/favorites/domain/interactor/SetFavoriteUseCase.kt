/*
 * Saves a favorite through the data source. Every overload builds a Favorite and funnels into the
 * first invoke, so setFavorite is the only write.
 */
package com.lanmetra.esv.favorites.domain.interactor

import com.telvebex.bibleref.BibleRef
import com.telvebex.bibleref.BibleRefRange
import com.lanmetra.esv.favorites.data.FavoritesLocalDataSource
import com.lanmetra.esv.favorites.domain.model.Favorite
import javax.inject.Inject

class SetFavoriteUseCase @Inject constructor(
    private val dataSource: FavoritesLocalDataSource,
) {
    suspend operator fun invoke(favorite: Favorite) {
        dataSource.setFavorite(favorite)
    }

    suspend operator fun invoke(ref: BibleRef) {
        // A single verse is stored as a one-verse favorite whose start and end are both ref.
        invoke(ref, ref)
    }

    suspend operator fun invoke(startRef: BibleRef, endRef: BibleRef) {
        invoke(Favorite(startRef, endRef))
    }

    /**
     * Only the range's start and end are copied into the new Favorite.
     */
    suspend operator fun invoke(refRange: BibleRefRange) {
        invoke(Favorite(refRange.start, refRange.end))
    }
}
