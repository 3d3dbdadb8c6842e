/*
 * Permanently removes one annotation from local storage by passing it to the hard-delete use case
 * for its runtime kind. The is-checks also match subtypes, unlike the exact class match in
 * GetRemoteItemsUseCase. Any other UserAnnotation throws IllegalArgumentException with an empty
 * message.
 */
package com.lanmetra.esv.sync.domain.interactor.generic

import com.lanmetra.esv.bookmarks.domain.interactor.HardDeleteBookmarkUseCase
import com.lanmetra.esv.bookmarks.domain.model.Bookmark
import com.lanmetra.esv.domain.UserAnnotation
import com.lanmetra.esv.favorites.domain.interactor.HardDeleteFavoriteUseCase
import com.lanmetra.esv.favorites.domain.model.Favorite
import com.lanmetra.esv.highlights.domain.interactor.HardDeleteHighlightUseCase
import com.lanmetra.esv.highlights.domain.model.Highlight
import com.lanmetra.esv.notes.domain.interactor.HardDeleteNoteUseCase
import com.lanmetra.esv.notes.domain.model.Note

import javax.inject.Inject

/**
 * The use cases must stay public because the public inline invoke reads them.
 */
class HardDeleteItemLocallyUseCase @Inject constructor(
    val hardDeleteBookmark: HardDeleteBookmarkUseCase,
    val hardDeleteFavorite: HardDeleteFavoriteUseCase,
    val hardDeleteHighlight: HardDeleteHighlightUseCase,
    val hardDeleteNote: HardDeleteNoteUseCase,
) {
    suspend inline operator fun invoke(annotation: UserAnnotation) {
        when (annotation) {
            is Bookmark -> hardDeleteBookmark(annotation.color)
            is Favorite -> hardDeleteFavorite(annotation)
            is Highlight -> hardDeleteHighlight(annotation)
            is Note -> hardDeleteNote(annotation)
            else -> throw IllegalArgumentException("")
        }
    }
}
