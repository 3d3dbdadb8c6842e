/*
 * Collects the soft-deleted local items of one annotation kind, selected at compile time by the
 * type argument. It delegates to that kind's use case and marks each result as deleted. For
 * example, invoke<Note>() calls getDeletedNotes and maps every note through copy. An unmatched
 * type throws IllegalArgumentException.
 */
package com.lanmetra.esv.sync.domain.interactor.generic

import com.lanmetra.esv.bookmarks.domain.interactor.GetSoftDeletedBookmarksUseCase
import com.lanmetra.esv.bookmarks.domain.model.Bookmark
import com.lanmetra.esv.domain.UserAnnotation
import com.lanmetra.esv.favorites.domain.interactor.GetSoftDeletedFavoritesUseCase
import com.lanmetra.esv.favorites.domain.model.Favorite
import com.lanmetra.esv.highlights.domain.interactor.GetSoftDeletedHighlightsUseCase
import com.lanmetra.esv.highlights.domain.model.Highlight
import com.lanmetra.esv.notes.domain.interactor.GetSoftDeletedNotesUseCase
import com.lanmetra.esv.notes.domain.model.Note

import javax.inject.Inject

class GetDeletedLocalItemsUseCase @Inject constructor(
    val getDeletedBookmarks: GetSoftDeletedBookmarksUseCase,
    val getDeletedFavorites: GetSoftDeletedFavoritesUseCase,
    val getDeletedHighlights: GetSoftDeletedHighlightsUseCase,
    val getDeletedNotes: GetSoftDeletedNotesUseCase
) {
    /**
     * Every returned item is copied with isDeleted = true, so callers can rely on the flag even
     * if the stored value was not set.
     */
    @Suppress("UNCHECKED_CAST")
    suspend inline operator fun <reified T : UserAnnotation> invoke(): List<T> {
        // The dispatch compares exact KClass values, so only the four listed model classes match;
        // subclasses are rejected.
        return when (T::class) {
            // map builds a new list in the same order as the source. An empty source gives an
            // empty list, and the unchecked cast is sound only because the branch matches T.
            Bookmark::class -> getDeletedBookmarks().map { it.copy(isDeleted = true) } as List<T>
            Favorite::class -> getDeletedFavorites().map { it.copy(isDeleted = true) } as List<T>
            Highlight::class -> getDeletedHighlights().map { it.copy(isDeleted = true) } as List<T>
            Note::class -> getDeletedNotes().map { it.copy(isDeleted = true) } as List<T>
            else -> throw IllegalArgumentException("Type must implement the UserAnnotation interface")
        }
    }
}
