/*
 * Runs the bookmark, favorite, highlight and note syncs one after another, each finishing before
 * the next starts.
 */
package com.lanmetra.esv.sync.domain.interactor

import javax.inject.Inject

class SyncUserAnnotationsFromServerUseCase @Inject constructor(
    private val syncBookmarks: SyncBookmarksFromServerUseCase,
    private val syncFavorites: SyncFavoritesFromServerUseCase,
    private val syncHighlights: SyncHighlightsFromServerUseCase,
    private val syncNotes: SyncNotesFromServerUseCase
) {
    /**
     * The Boolean results of the highlight and note syncs are discarded, so a false from one does
     * not stop the next.
     */
    suspend operator fun invoke() {
        syncBookmarks()
        syncFavorites()
        syncHighlights()
        syncNotes()
    }
}
