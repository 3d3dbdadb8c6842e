/*
 * Maps the stream of active favorites to a stream that says whether at least one favorite exists.
 */
package com.lanmetra.esv.accountrequirement.domain

import com.lanmetra.esv.favorites.domain.interactor.GetActiveFavoritesFlowUseCase
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class HasFavoritesUseCase @Inject constructor(
    private val getActiveFavorites: GetActiveFavoritesFlowUseCase,
) {
    /**
     * Emits once per upstream list; an empty list gives false.
     */
    operator fun invoke(): Flow<Boolean> = getActiveFavorites().map { it.isNotEmpty() }
}
