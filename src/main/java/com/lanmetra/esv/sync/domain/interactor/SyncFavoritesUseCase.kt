/*
 * Delegates to the generic annotation sync, typed on Favorite. The type argument selects the
 * annotation kind, and the UseCaseResult passes through untouched.
 */
package com.lanmetra.esv.sync.domain.interactor

import com.lanmetra.esv.domain.UseCaseResult
import com.lanmetra.esv.favorites.domain.model.Favorite
import com.lanmetra.esv.sync.domain.interactor.generic.SyncAnnotationsUseCase
import javax.inject.Inject

/**
 * Two-way sync of the user's favorites with the server.
 */
class SyncFavoritesUseCase @Inject constructor(
    private val syncAnnotations: SyncAnnotationsUseCase
) {
    suspend operator fun invoke(): UseCaseResult = syncAnnotations<Favorite>()
}
