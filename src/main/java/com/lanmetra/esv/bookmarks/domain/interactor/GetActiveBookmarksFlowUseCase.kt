/*
 * Passes through the data source's Flow of active bookmarks unchanged, for callers that observe
 * updates.
 */
package com.lanmetra.esv.bookmarks.domain.interactor

import com.lanmetra.esv.bookmarks.data.BookmarksLocalDataSource
import javax.inject.Inject

class GetActiveBookmarksFlowUseCase @Inject constructor(
    private val localDataSource: BookmarksLocalDataSource
) {
    operator fun invoke() = localDataSource.getActiveBookmarksFlow()

}
