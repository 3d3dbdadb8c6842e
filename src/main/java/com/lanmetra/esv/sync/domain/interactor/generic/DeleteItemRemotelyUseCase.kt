/*
 * Removes one annotation remotely by passing its serverId to the data source that matches its
 * runtime type, and returns nothing. The branches are tested in order, and any UserAnnotation that
 * is not a Bookmark, Favorite, Highlight or Note throws IllegalArgumentException.
 */
package com.lanmetra.esv.sync.domain.interactor.generic

import com.lanmetra.esv.bookmarks.domain.model.Bookmark
import com.lanmetra.esv.domain.UserAnnotation
import com.lanmetra.esv.favorites.domain.model.Favorite
import com.lanmetra.esv.highlights.domain.model.Highlight
import com.lanmetra.esv.notes.domain.model.Note
import com.lanmetra.esv.remote.gateways.BookmarksSkyhookDataSource
import com.lanmetra.esv.remote.gateways.FavoritesSkyhookDataSource
import com.lanmetra.esv.remote.gateways.HighlightsSkyhookDataSource
import com.lanmetra.esv.remote.gateways.NotesSkyhookDataSource

import javax.inject.Inject

class DeleteItemRemotelyUseCase @Inject constructor(
    val bookmarksRemote: BookmarksSkyhookDataSource,
    val favoritesRemote: FavoritesSkyhookDataSource,
    val highlightsRemote: HighlightsSkyhookDataSource,
    val notesRemote: NotesSkyhookDataSource
) {
    /**
     * Only serverId is sent, so the annotation must already carry the identifier the remote side
     * knows. Inlining requires the four data sources to stay public vals.
     */
    suspend inline operator fun invoke(annotation: UserAnnotation) {
        // The when is used as a statement, so every branch result is discarded and the function
        // returns Unit.
        when (annotation) {
            is Bookmark -> bookmarksRemote.deleteBookmark(annotation.serverId)
            is Favorite -> favoritesRemote.deleteFavorite(annotation.serverId)
            is Highlight -> highlightsRemote.deleteHighlight(annotation.serverId)
            is Note -> notesRemote.deleteNote(annotation.serverId)
            else -> throw IllegalArgumentException(
                ""
            )
        }
    }
}
