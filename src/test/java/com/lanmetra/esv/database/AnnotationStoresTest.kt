/*
 * Exercises the Room data sources for bookmarks, favorites, highlights and note conflicts, each on
 * a fresh in-memory database. Every store is built straight from its DAO and driven inside
 * runBlocking. The tests check which key a save replaces on, how soft delete hides a row but keeps
 * it until a hard delete, and how verse, range and chapter lookups are answered. The fixed
 * timestamp `then` lets a test see that soft delete moves updatedOn forward.
 */
package com.lanmetra.esv.database

import com.lanmetra.esv.bookmarks.domain.model.Bookmark
import com.lanmetra.esv.bookmarks.domain.model.BookmarkColor
import com.lanmetra.esv.database.bookmarks.BookmarksRoomDataSource
import com.lanmetra.esv.database.conflictresolution.ConflictsRoomDataSource
import com.lanmetra.esv.database.favorites.FavoritesRoomDataSource
import com.lanmetra.esv.database.highlights.HighlightsRoomDataSource
import com.lanmetra.esv.domain.None
import com.lanmetra.esv.domain.Some
import com.lanmetra.esv.favorites.domain.model.Favorite
import com.lanmetra.esv.highlights.domain.model.Highlight
import com.lanmetra.esv.highlights.domain.model.HighlightColor
import com.telvebex.bibleref.BibleRef
import com.telvebex.bibleref.BibleRefRange
import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AnnotationStoresTest : InMemoryDbTest() {
    private val then = Instant.ofEpochMilli(1_000_000)
    private val john316 = BibleRef(43, 3, 16)
    private val john318 = BibleRef(43, 3, 18)

    @Test
    fun bookmarkIsOnePerColourSoftDeletedRevivedAndHardDeleted() = runBlocking {
        val store = BookmarksRoomDataSource(db.bookmarksDao())
        // Bookmarks are keyed by colour. The second Red bookmark replaces the first, so Red now
        // points at Genesis 1:1 and two bookmarks are active.
        store.setBookmark(Bookmark(BookmarkColor.Red, john316, updatedOn = then))
        val red = Bookmark(BookmarkColor.Red, BibleRef(1, 1, 1), serverId = 5, updatedOn = then)
        store.setBookmark(red)
        store.setBookmark(Bookmark(BookmarkColor.Blue, john316, updatedOn = then))
        assertEquals(listOf(red), store.getActiveBookmarks().filter { it.color == BookmarkColor.Red })
        assertEquals(2, store.getActiveBookmarksCount())

        // Soft delete keeps the server id and stamps an updatedOn later than the one saved.
        store.softDeleteBookmark(red)
        assertEquals(listOf(BookmarkColor.Blue), store.getActiveBookmarksFlow().first().map { it.color })
        val deleted = store.getSoftDeletedBookmarks().single()
        assertTrue(deleted.isDeleted && deleted.serverId == 5 && deleted.updatedOn > then)

        // Saving the same colour again brings it back: the soft-deleted row gives way to an active
        // one.
        store.setBookmark(red)
        assertEquals(2, store.getActiveBookmarksCount())
        assertTrue(store.getSoftDeletedBookmarks().isEmpty())

        // Hard delete by colour removes even an active bookmark.
        store.hardDeleteBookmark(BookmarkColor.Blue)
        assertEquals(listOf(red), store.getActiveBookmarks())
    }

    @Test
    fun favoriteCoversItsVersesAndIsKeyedByItsBounds() = runBlocking {
        val store = FavoritesRoomDataSource(db.favoritesDao())
        // A favorite covers every verse from its first bound to its last. John 3:17 inside
        // 3:16–3:18 therefore counts as favorited, and 3:19 does not.
        store.setFavorite(Favorite(john316, john318, updatedOn = then))
        assertTrue(store.isVerseFavorited(BibleRef(43, 3, 17)))
        assertFalse(store.isVerseFavorited(BibleRef(43, 3, 19)))
        assertTrue(store.isVerseFavoritedFlow(john318).first())
        // A range lookup matches the stored bounds exactly: the full 3:16–3:18 range is found, but
        // the sub-range 3:16–3:17 is not.
        assertTrue(store.isRefRangeFavoritedFlow(BibleRefRange(john316, john318)).first())
        assertFalse(store.isRefRangeFavoritedFlow(BibleRefRange(john316, BibleRef(43, 3, 17))).first())

        val synced = Favorite(john316, john318, serverId = 9, updatedOn = then)
        // A favorite with the same bounds replaces the row, which here adds the server id.
        store.setFavorite(synced)
        assertEquals(listOf(synced), store.getActiveFavoritesFlow().first())
    }

    @Test
    fun softDeletedFavoriteIsHiddenUntilHardDeleted() = runBlocking {
        val store = FavoritesRoomDataSource(db.favoritesDao())
        val favorite = Favorite(john316, updatedOn = then)
        store.setFavorite(favorite)
        store.softDeleteFavorite(favorite)
        // After soft delete the favorite is gone from verse lookups, the active list and the
        // count. It stays among the soft-deleted rows until it is hard deleted by its two bounds.
        assertFalse(store.isVerseFavorited(john316))
        assertTrue(store.getActiveFavorites().isEmpty())
        assertEquals(0, store.getActiveFavoritesCount())
        val deleted = store.getSoftDeletedFavorites().single()
        assertTrue(deleted.isDeleted && deleted.updatedOn > then)

        store.hardDeleteFavorite(john316, john316)
        assertTrue(store.getSoftDeletedFavorites().isEmpty())
    }

    @Test
    fun chapterHighlightsAreThoseTouchingTheChapter() = runBlocking {
        val store = HighlightsRoomDataSource(db.highlightsDao())
        // `across` starts in chapter 2 and ends in chapter 3, `next` lies wholly in chapter 4, and
        // `last` is the final verse of the Bible, which tests the chapter query at its upper edge.
        val across = Highlight(HighlightColor.Yellow, BibleRef(43, 2, 25), BibleRef(43, 3, 2), updatedOn = then)
        val inside = Highlight(HighlightColor.Red, BibleRef(43, 3, 36), BibleRef(43, 3, 36), updatedOn = then)
        val next = Highlight(HighlightColor.Blue, BibleRef(43, 4, 1), BibleRef(43, 4, 1), updatedOn = then)
        val last = Highlight(HighlightColor.Blue, BibleRef(66, 22, 21), BibleRef(66, 22, 21), updatedOn = then)
        // The highlights are saved out of order, so the assertions show that chapter results come
        // back sorted, with `across` before `inside`.
        listOf(next, inside, across, last).forEach { store.setHighlight(it) }

        // A chapter's highlights are those whose range touches it, including one that only ends
        // there.
        assertEquals(listOf(across, inside), store.getActiveHighlightsForChapter(BibleRef(43, 3)))
        assertEquals(listOf(across, inside), store.getActiveHighlightsForChapterFlow(BibleRef(43, 3)).first())
        assertEquals(listOf(last), store.getActiveHighlightsForChapter(BibleRef(66, 22)))
    }

    @Test
    fun highlightIsReplacedByItsRangeAndSoftDeleteHidesIt() = runBlocking {
        val store = HighlightsRoomDataSource(db.highlightsDao())
        store.setHighlight(Highlight(HighlightColor.Yellow, john316, john318, updatedOn = then))
        val gold = Highlight(HighlightColor.LegacyHighlightColor.Gold, john316, john318, updatedOn = then)
        // Highlights are keyed by their range, so a gold highlight over the same verses replaces
        // the yellow one.
        store.setHighlight(gold)
        assertEquals(listOf(gold), store.getActiveHighlights())
        // A verse inside the range yields the highlight wrapped in Some; after soft delete the
        // same flow emits None.
        assertEquals(Some(gold), store.getVerseHighlightFlow(BibleRef(43, 3, 17)).first())
        assertEquals(gold, store.getActiveHighlightForVerse(john318))

        store.softDeleteHighlight(gold)
        assertFalse(store.isVerseHighlighted(john316))
        assertEquals(None, store.getVerseHighlightFlow(john316).first())
        assertEquals(0, store.getActiveHighlightsCount())
        val deleted = store.getSoftDeletedHighlights().single()
        assertTrue(deleted.isDeleted && deleted.updatedOn > then)

        // Hard delete takes the two bounds of the range and clears the soft-deleted row.
        store.hardDeleteHighlight(john316, john318)
        assertTrue(store.getSoftDeletedHighlights().isEmpty())
    }

    @Test
    fun conflictIsOnePerLocalNote() = runBlocking {
        val store = ConflictsRoomDataSource(db.conflictsDao())
        // Conflicts are keyed by the local note string, so adding "a" again with another number
        // still leaves one "a".
        store.addConflict("a", 1)
        store.addConflict("b", 2)
        store.addConflict("a", 3)
        assertEquals(listOf("a", "b"), store.getConflicts().sorted())
        store.removeConflict("a")
        assertEquals(listOf("b"), store.getConflicts())
    }
}
