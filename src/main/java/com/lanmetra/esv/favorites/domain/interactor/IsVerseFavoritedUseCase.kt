/*
 * Answers once, by suspending, whether a single verse is favorited, forwarding the check to the
 * data source.
 */
package com.lanmetra.esv.favorites.domain.interactor

import com.telvebex.bibleref.BibleRef
import com.lanmetra.esv.favorites.data.FavoritesLocalDataSource
import javax.inject.Inject

class IsVerseFavoritedUseCase @Inject constructor(
    private val dataSource: FavoritesLocalDataSource,
) {
    suspend operator fun invoke(ref: BibleRef): Boolean {
        return dataSource.isVerseFavorited(ref)
    }
}
