/*
 * Returns the soft-deleted bookmarks, which are kept apart from the active list, straight from the
 * data source.
 */
package com.lanmetra.esv.bookmarks.domain.interactor

import com.lanmetra.esv.bookmarks.data.BookmarksLocalDataSource
import javax.inject.Inject

class GetSoftDeletedBookmarksUseCase @Inject constructor(
    private val localDataSource: BookmarksLocalDataSource
) {
    suspend operator fun invoke() = localDataSource.getSoftDeletedBookmarks()

}
