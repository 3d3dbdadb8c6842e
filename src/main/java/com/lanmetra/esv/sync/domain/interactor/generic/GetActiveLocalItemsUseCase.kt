/*
 * Returns the active local items of one annotation kind, chosen at compile time by the type
 * argument. For example, invoke<Highlight>() delegates to the highlights use case. Each kind has
 * its own injected use case, and an unmatched type throws IllegalArgumentException.
 */
package com.lanmetra.esv.sync.domain.interactor.generic

import com.lanmetra.esv.bookmarks.domain.interactor.GetActiveBookmarksUseCase
import com.lanmetra.esv.bookmarks.domain.model.Bookmark
import com.lanmetra.esv.domain.UserAnnotation
import com.lanmetra.esv.favorites.domain.interactor.GetActiveFavoritesUseCase
import com.lanmetra.esv.favorites.domain.model.Favorite
import com.lanmetra.esv.highlights.domain.interactor.GetActiveHighlightsUseCase
import com.lanmetra.esv.highlights.domain.model.Highlight
import com.lanmetra.esv.notes.domain.interactor.GetActiveNotesUseCase
import com.lanmetra.esv.notes.domain.model.Note

import javax.inject.Inject

class GetActiveLocalItemsUseCase @Inject constructor(
    val getBookmarks: GetActiveBookmarksUseCase,
    val getFavorites: GetActiveFavoritesUseCase,
    val getHighlights: GetActiveHighlightsUseCase,
    val getNotes: GetActiveNotesUseCase
) {
    @Suppress("UNCHECKED_CAST")
    suspend inline operator fun <reified T : UserAnnotation> invoke(): List<T> {
        // KClass equality matches the exact class only, so a subclass of one of the four models
        // falls through to the else branch.
        return when (T::class) {
            // The cast is unchecked because of type erasure: the list elements are not inspected,
            // and its correctness rests on the branch matching T.
            Bookmark::class -> getBookmarks() as List<T>
            Favorite::class -> getFavorites() as List<T>
            Highlight::class -> getHighlights() as List<T>
            Note::class -> getNotes() as List<T>
            else -> throw IllegalArgumentException("${T::class.simpleName} is not a valid type. Only types implementing the UserAnnotation interface are allowed.")
        }
    }
}
