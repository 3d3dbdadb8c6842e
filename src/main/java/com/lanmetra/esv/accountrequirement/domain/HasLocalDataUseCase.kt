/*
 * Answers, in one suspend call, whether the user has any local data: a started reading plan, or
 * any active bookmark, favorite, highlight or note. The checks run one after another and stop at
 * the first one that finds something.
 */
package com.lanmetra.esv.accountrequirement.domain

import com.lanmetra.esv.bookmarks.data.BookmarksLocalDataSource
import com.lanmetra.esv.favorites.data.FavoritesLocalDataSource
import com.lanmetra.esv.highlights.data.HighlightsLocalDataSource
import com.lanmetra.esv.notes.data.NotesLocalDataSource
import com.lanmetra.esv.readingplans.domain.interactor.HasAnyStartedReadingPlansUseCase
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class HasLocalDataUseCase @Inject constructor(
    private val bookmarks: BookmarksLocalDataSource,
    private val favorites: FavoritesLocalDataSource,
    private val highlights: HighlightsLocalDataSource,
    private val notes: NotesLocalDataSource,
    private val hasPlanInProgress: HasAnyStartedReadingPlansUseCase,
) {
    /**
     * The first true check returns at once, so later sources are not queried; false comes back
     * only after all five checks find nothing.
     */
    open suspend operator fun invoke(): Boolean {
        if (hasPlanInProgress()) return true
        if (hasBookmarks()) return true
        if (hasFavorites()) return true
        if (hasHighlights()) return true
        if (hasNotes()) return true
        return false
    }

    /**
     * Each helper below counts a count above zero as data present; a zero count means that kind of
     * data is absent.
     */
    private suspend fun hasBookmarks(): Boolean = bookmarks.getActiveBookmarksCount() > 0
    private suspend fun hasFavorites(): Boolean = favorites.getActiveFavoritesCount() > 0
    private suspend fun hasHighlights(): Boolean = highlights.getActiveHighlightsCount() > 0
    private suspend fun hasNotes(): Boolean = notes.getActiveNotesCount() > 0
}
