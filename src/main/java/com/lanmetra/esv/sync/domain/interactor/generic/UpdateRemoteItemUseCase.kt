/*
 * Pushes one changed user annotation to the remote service by picking the data source that matches
 * its concrete type, and returns the annotation in the form the remote call hands back.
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

class UpdateRemoteItemUseCase @Inject constructor(
    val bookmarksRemote: BookmarksSkyhookDataSource,
    val favoritesRemote: FavoritesSkyhookDataSource,
    val highlightsRemote: HighlightsSkyhookDataSource,
    val notesRemote: NotesSkyhookDataSource
) {
    suspend operator fun invoke(item: UserAnnotation): UserAnnotation {
        // Dispatch is by runtime type. Bookmarks come back wrapped, so the bookmark is taken out
        // of the response. Any other UserAnnotation subtype throws IllegalArgumentException, so a
        // new annotation kind needs its own branch here.
        return when (item) {
            is Bookmark -> bookmarksRemote.setBookmark(item).bookmark
            is Favorite -> favoritesRemote.setFavorite(item)
            is Highlight -> highlightsRemote.setHighlight(item)
            is Note -> notesRemote.updateNote(item)
            else -> throw IllegalArgumentException("")
        }
    }
}
