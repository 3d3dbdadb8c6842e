/*
 * Routes one annotation by its runtime type to the matching remote data source and returns the
 * annotation that call yields. The branches are tested in order, and any other UserAnnotation type
 * throws IllegalArgumentException.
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

class CreateRemoteItemUseCase @Inject constructor(
    val bookmarksRemote: BookmarksSkyhookDataSource,
    val favoritesRemote: FavoritesSkyhookDataSource,
    val highlightsRemote: HighlightsSkyhookDataSource,
    val notesRemote: NotesSkyhookDataSource
) {
    /**
     * Public vals are required because a public inline function may only touch public members. The
     * Bookmark branch unwraps the bookmark field of the response; the other branches return the
     * data source result directly.
     */
    suspend inline operator fun invoke(annotation: UserAnnotation): UserAnnotation {
        return when (annotation) {
            is Bookmark -> bookmarksRemote.setBookmark(annotation).bookmark
            is Favorite -> favoritesRemote.setFavorite(annotation)
            is Highlight -> highlightsRemote.setHighlight(annotation)
            is Note -> notesRemote.addNote(annotation)
            else -> throw IllegalArgumentException("")
        }
    }
}
