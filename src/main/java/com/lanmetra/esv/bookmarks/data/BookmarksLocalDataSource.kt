/*
 * Declares the bookmark storage contract that the use cases wrap, with separate reads for active
 * and soft-deleted bookmarks and hard deletion keyed by color.
 */
package com.lanmetra.esv.bookmarks.data

import com.lanmetra.esv.bookmarks.domain.model.Bookmark
import com.lanmetra.esv.bookmarks.domain.model.BookmarkColor
import kotlinx.coroutines.flow.Flow

interface BookmarksLocalDataSource {

    // Get
    suspend fun getActiveBookmarks(): List<Bookmark>
    /**
     * Flow version of getActiveBookmarks, for callers that collect the list over time.
     */
    fun getActiveBookmarksFlow(): Flow<List<Bookmark>>

    suspend fun getActiveBookmarksCount(): Int

    suspend fun getSoftDeletedBookmarks(): List<Bookmark>

    // UPDATE
    suspend fun setBookmark(bookmark: Bookmark)

    // soft delete
    suspend fun softDeleteBookmark(bookmark: Bookmark)

    // hard delete
    suspend fun hardDeleteBookmark(color: BookmarkColor)
}
