/*
 * Stores the given bookmark by delegating to setBookmark on the data source, with no checks made
 * first.
 */
package com.lanmetra.esv.bookmarks.domain.interactor

import com.lanmetra.esv.bookmarks.data.BookmarksLocalDataSource
import com.lanmetra.esv.bookmarks.domain.model.Bookmark
import javax.inject.Inject

class SetBookmarkUseCase @Inject constructor(
    private val localDataSource: BookmarksLocalDataSource,
) {

    suspend operator fun invoke(bookmark: Bookmark) = localDataSource.setBookmark(bookmark)
}
