/*
 * Drives the bookmark use cases end to end over one BookmarksRoomDataSource on the in-memory
 * database from InMemoryDbTest. Each use case wraps that same store and is invoked as a function,
 * so a change made through one use case is seen by the next.
 */
package com.lanmetra.esv.bookmarks

import com.lanmetra.esv.bookmarks.domain.interactor.GetActiveBookmarksFlowUseCase
import com.lanmetra.esv.bookmarks.domain.interactor.GetActiveBookmarksUseCase
import com.lanmetra.esv.bookmarks.domain.interactor.GetSoftDeletedBookmarksUseCase
import com.lanmetra.esv.bookmarks.domain.interactor.HardDeleteBookmarkUseCase
import com.lanmetra.esv.bookmarks.domain.interactor.SetBookmarkUseCase
import com.lanmetra.esv.bookmarks.domain.interactor.SoftDeleteBookmarkUseCase
import com.lanmetra.esv.bookmarks.domain.model.Bookmark
import com.lanmetra.esv.bookmarks.domain.model.BookmarkColor
import com.lanmetra.esv.database.InMemoryDbTest
import com.lanmetra.esv.database.bookmarks.BookmarksRoomDataSource
import com.telvebex.bibleref.BibleRef
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BookmarkUseCasesTest : InMemoryDbTest() {

    @Test
    fun bookmarkIsRemovedByItsColourOrItsVerseOnly() = runBlocking {
        val store = BookmarksRoomDataSource(db.bookmarksDao())
        val softDelete = SoftDeleteBookmarkUseCase(store)
        val john = BibleRef(43, 3, 16)
        val genesis = BibleRef(1, 1, 1)
        SetBookmarkUseCase(store)(Bookmark(BookmarkColor.Red, john))
        SetBookmarkUseCase(store)(Bookmark(BookmarkColor.Blue, genesis))

        // Soft delete takes either a colour or a verse. There is no Gold bookmark and no bookmark
        // on John 3:17, so both calls match nothing and both bookmarks stay active.
        softDelete(BookmarkColor.Gold)
        softDelete(BibleRef(43, 3, 17))
        assertEquals(2, GetActiveBookmarksFlowUseCase(store)().first().size)

        // Deleting by verse removes only the bookmark on that verse, which leaves John 3:16 as the
        // one active bookmark.
        softDelete(genesis)
        assertEquals(listOf(john), GetActiveBookmarksUseCase(store)().map { it.ref })
        softDelete(BookmarkColor.Red)
        assertTrue(GetActiveBookmarksUseCase(store)().isEmpty())
        assertEquals(setOf(BookmarkColor.Red, BookmarkColor.Blue), GetSoftDeletedBookmarksUseCase(store)().map { it.color }.toSet())

        // Hard delete by colour removes the soft-deleted Red bookmark for good, while the
        // soft-deleted Blue one on Genesis 1:1 remains.
        HardDeleteBookmarkUseCase(store)(BookmarkColor.Red)
        assertEquals(listOf(genesis), GetSoftDeletedBookmarksUseCase(store)().map { it.ref })
    }
}
