/*
 * Hard-deletes by bookmark color rather than by bookmark instance, passing the color straight to
 * the data source.
 */
package com.lanmetra.esv.bookmarks.domain.interactor

import com.lanmetra.esv.bookmarks.data.BookmarksLocalDataSource
import com.lanmetra.esv.bookmarks.domain.model.BookmarkColor
import javax.inject.Inject

class HardDeleteBookmarkUseCase @Inject constructor(
    private val localDataSource: BookmarksLocalDataSource,
) {

    suspend operator fun invoke(color: BookmarkColor) =
        localDataSource.hardDeleteBookmark(color)
}
