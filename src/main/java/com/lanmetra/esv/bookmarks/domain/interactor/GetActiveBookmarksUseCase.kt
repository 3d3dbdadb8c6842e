/*
 * Returns a one-time list of active bookmarks by suspending on the data source.
 */
package com.lanmetra.esv.bookmarks.domain.interactor

import com.lanmetra.esv.bookmarks.data.BookmarksLocalDataSource
import javax.inject.Inject

class GetActiveBookmarksUseCase @Inject constructor(
    private val localDataSource: BookmarksLocalDataSource
) {
    suspend operator fun invoke() = localDataSource.getActiveBookmarks()

}
