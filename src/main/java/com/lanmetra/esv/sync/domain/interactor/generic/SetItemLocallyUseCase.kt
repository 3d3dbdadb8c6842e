/*
 * Writes one annotation to local storage through the use case for its runtime kind: notes go
 * through the upsert use case, and the other three kinds go through their set use cases. Matching
 * uses is-checks, so subtypes are accepted, and anything else throws IllegalArgumentException with
 * an empty message.
 */
package com.lanmetra.esv.sync.domain.interactor.generic

import com.lanmetra.esv.bookmarks.domain.interactor.SetBookmarkUseCase
import com.lanmetra.esv.bookmarks.domain.model.Bookmark
import com.lanmetra.esv.domain.UserAnnotation
import com.lanmetra.esv.favorites.domain.interactor.SetFavoriteUseCase
import com.lanmetra.esv.favorites.domain.model.Favorite
import com.lanmetra.esv.highlights.domain.interactor.SetHighlightUseCase
import com.lanmetra.esv.highlights.domain.model.Highlight
import com.lanmetra.esv.notes.domain.interactor.UpsertNoteUseCase
import com.lanmetra.esv.notes.domain.model.Note

import javax.inject.Inject

class SetItemLocallyUseCase @Inject constructor(
    val setBookmark: SetBookmarkUseCase,
    val setFavorite: SetFavoriteUseCase,
    val setHighlight: SetHighlightUseCase,
    val upsertNote: UpsertNoteUseCase,
) {
    suspend inline operator fun invoke(annotation: UserAnnotation) {
        when (annotation) {
            is Bookmark -> setBookmark(annotation)
            is Favorite -> setFavorite(annotation)
            is Highlight -> setHighlight(annotation)
            is Note -> upsertNote(annotation)
            else -> throw IllegalArgumentException("")
        }
    }
}
