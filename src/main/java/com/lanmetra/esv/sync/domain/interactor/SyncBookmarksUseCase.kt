/*
 * Runs the generic annotation sync with Bookmark as its type argument and returns its result
 * unchanged. The type argument alone decides which annotation kind is synced.
 */
package com.lanmetra.esv.sync.domain.interactor

import com.lanmetra.esv.bookmarks.domain.model.Bookmark
import com.lanmetra.esv.domain.UseCaseResult
import com.lanmetra.esv.sync.domain.interactor.generic.SyncAnnotationsUseCase
import javax.inject.Inject

/**
 * Two-way sync of the user's bookmarks with the server.
 */
class SyncBookmarksUseCase @Inject constructor(
    private val syncAnnotations: SyncAnnotationsUseCase
) {
    suspend operator fun invoke(): UseCaseResult = syncAnnotations<Bookmark>()
}
