/*
 * Soft-deletes a bookmark that is either passed directly or found among active ones by color or
 * reference; all three routes end in the Bookmark overload.
 */
package com.lanmetra.esv.bookmarks.domain.interactor

import com.telvebex.bibleref.BibleRef
import com.lanmetra.esv.bookmarks.data.BookmarksLocalDataSource
import com.lanmetra.esv.bookmarks.domain.model.Bookmark
import com.lanmetra.esv.bookmarks.domain.model.BookmarkColor
import javax.inject.Inject

class SoftDeleteBookmarkUseCase @Inject constructor(
    private val localDataSource: BookmarksLocalDataSource,
) {

    /**
     * Only the first active bookmark with this color is deleted, and nothing happens if none
     * matches.
     */
    suspend operator fun invoke(color: BookmarkColor) {
        localDataSource.getActiveBookmarks()
            .firstOrNull { it.color == color }
            ?.let { invoke(it) }
    }

    /**
     * Same lookup, but by reference using ==, so any later duplicates stay active.
     */
    suspend operator fun invoke(ref: BibleRef) {
        localDataSource.getActiveBookmarks()
            .firstOrNull { it.ref == ref }
            ?.let { invoke(it) }
    }

    suspend operator fun invoke(bookmark: Bookmark) = localDataSource.softDeleteBookmark(bookmark)
}
