/*
 * Soft-deletes favorites through the data source. A range or single reference is first matched
 * against the active favorites, and only an exact start-and-end match is passed on to
 * softDeleteFavorite.
 */
package com.lanmetra.esv.favorites.domain.interactor

import com.telvebex.bibleref.BibleRef
import com.telvebex.bibleref.BibleRefRange
import com.telvebex.bibleref.asRange
import com.lanmetra.esv.favorites.data.FavoritesLocalDataSource
import com.lanmetra.esv.favorites.domain.model.Favorite
import javax.inject.Inject

class SoftDeleteFavoriteUseCase @Inject constructor(
    private val dataSource: FavoritesLocalDataSource,
) {
    suspend operator fun invoke(favorite: Favorite) {
        dataSource.softDeleteFavorite(favorite)
    }

    suspend operator fun invoke(range: BibleRefRange) {
        // Takes the first active favorite whose start and end both equal the range, so a favorite
        // that only overlaps the range is not matched.
        val favorite = dataSource.getActiveFavorites().firstOrNull { it.startRef == range.start && it.endRef == range.end }
        // With no match, nothing is deleted and no error is raised.
        favorite?.let { invoke(it) }
    }

    suspend operator fun invoke(ref: BibleRef) {
        // Converts the reference with asRange and reuses the range lookup above.
        invoke(ref.asRange())
    }
}
