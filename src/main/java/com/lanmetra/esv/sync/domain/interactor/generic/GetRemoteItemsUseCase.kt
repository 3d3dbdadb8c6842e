/*
 * Fetches the full remote list for one annotation kind, picked by the reified type argument, and
 * unwraps its ApiResult. Only Bookmark, Favorite, Highlight and Note are served. Each kind maps to
 * exactly one gateway call, so one invocation makes one request.
 */
package com.lanmetra.esv.sync.domain.interactor.generic

import com.lanmetra.esv.bookmarks.domain.model.Bookmark
import com.lanmetra.esv.domain.ApiResult
import com.lanmetra.esv.domain.UserAnnotation
import com.lanmetra.esv.favorites.domain.model.Favorite
import com.lanmetra.esv.highlights.domain.model.Highlight
import com.lanmetra.esv.notes.domain.model.Note
import com.lanmetra.esv.remote.gateways.BookmarksSkyhookDataSource
import com.lanmetra.esv.remote.gateways.FavoritesSkyhookDataSource
import com.lanmetra.esv.remote.gateways.HighlightsSkyhookDataSource
import com.lanmetra.esv.remote.gateways.NotesSkyhookDataSource

import javax.inject.Inject

/**
 * The four gateways must stay public because the public inline invoke reads them and is inlined
 * into its callers.
 */
class GetRemoteItemsUseCase @Inject constructor(
    val bookmarksRemote: BookmarksSkyhookDataSource,
    val favoritesRemote: FavoritesSkyhookDataSource,
    val highlightsRemote: HighlightsSkyhookDataSource,
    val notesRemote: NotesSkyhookDataSource,
) {
    /**
     * Matches on the exact class of T, so a subtype of Bookmark, Favorite, Highlight or Note falls
     * to the else branch and throws IllegalArgumentException. A failed fetch throws
     * IllegalStateException, so it is never taken for a remote with no items.
     */
    suspend inline operator fun <reified T: UserAnnotation> invoke(): List<UserAnnotation> {
        // T::class can only be read because invoke is inline with a reified T; the when compares
        // KClass values at run time.
        return when (T::class) {
            Bookmark::class -> {
                // Success.result is returned as is, so an empty remote list is a normal result and
                // passes through.
                when (val remote = bookmarksRemote.getBookmarks()) {
                    is ApiResult.Success -> remote.result
                    is ApiResult.Failure -> throw IllegalStateException(remote.errorMessage)
                }
            }
            Favorite::class -> {
                when (val remote = favoritesRemote.getFavorites()) {
                    is ApiResult.Success -> remote.result
                    is ApiResult.Failure -> throw IllegalStateException(remote.errorMessage)
                }
            }
            Highlight::class -> {
                when (val remote = highlightsRemote.getHighlights()) {
                    is ApiResult.Success -> remote.result
                    is ApiResult.Failure -> throw IllegalStateException(remote.errorMessage)
                }
            }
            Note::class -> {
                when (val remote = notesRemote.getNotes()) {
                    is ApiResult.Success -> remote.result
                    is ApiResult.Failure -> throw IllegalStateException(remote.errorMessage)
                }
            }
            else -> throw IllegalArgumentException("")
        }
    }
}
