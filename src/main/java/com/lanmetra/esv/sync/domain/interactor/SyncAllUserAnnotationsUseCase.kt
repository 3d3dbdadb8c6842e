/*
 * Syncs user annotations by calling the bookmark, favorite, highlight and note use cases one after
 * another; an exception from one stops the later ones.
 */
package com.lanmetra.esv.sync.domain.interactor

import javax.inject.Inject

class SyncAllUserAnnotationsUseCase @Inject constructor(
    private val syncBookmarks: SyncBookmarksUseCase,
    private val syncFavorites: SyncFavoritesUseCase,
    private val syncHighlights: SyncHighlightsUseCase,
    private val syncNotes: SyncNotesUseCase
) {
    suspend operator fun invoke() {
        syncBookmarks()
        syncFavorites()
        syncHighlights()
        syncNotes()
    }
}
