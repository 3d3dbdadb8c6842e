/*
 * Tests the favourite use cases against a Room store. A favourite is stored for one exact verse or
 * range. A verse query also matches a verse that lies inside a stored range. Soft deletion needs
 * the exact ref or range that was set, and soft-deleted favourites stay listed until they are
 * hard-deleted one at a time.
 */
package com.lanmetra.esv.favorites

import com.lanmetra.esv.database.InMemoryDbTest
import com.lanmetra.esv.database.favorites.FavoritesRoomDataSource
import com.lanmetra.esv.favorites.domain.interactor.GetActiveFavoritesFlowUseCase
import com.lanmetra.esv.favorites.domain.interactor.GetSoftDeletedFavoritesUseCase
import com.lanmetra.esv.favorites.domain.interactor.HardDeleteFavoriteUseCase
import com.lanmetra.esv.favorites.domain.interactor.IsRefRangeFavoritedFlowUseCase
import com.lanmetra.esv.favorites.domain.interactor.IsVerseFavoritedFlowUseCase
import com.lanmetra.esv.favorites.domain.interactor.IsVerseFavoritedUseCase
import com.lanmetra.esv.favorites.domain.interactor.SetFavoriteUseCase
import com.lanmetra.esv.favorites.domain.interactor.SoftDeleteFavoriteUseCase
import com.telvebex.bibleref.BibleRef
import com.telvebex.bibleref.BibleRefRange
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FavoriteUseCasesTest : InMemoryDbTest() {

    @Test
    fun favoriteIsToggledOnlyByItsExactVerseOrRange() = runBlocking {
        val store = FavoritesRoomDataSource(db.favoritesDao())
        val isFavorited = IsVerseFavoritedUseCase(store)
        val softDelete = SoftDeleteFavoriteUseCase(store)
        val john316 = BibleRef(43, 3, 16)
        val range = BibleRefRange(BibleRef(43, 3, 17), BibleRef(43, 3, 18))
        SetFavoriteUseCase(store)(john316)
        SetFavoriteUseCase(store)(range)
        assertTrue(isFavorited(john316))
        // Verse 18 has no favourite of its own but lies in the 17–18 range, and that counts.
        assertTrue(IsVerseFavoritedFlowUseCase(store)(BibleRef(43, 3, 18)).first())
        assertTrue(IsRefRangeFavoritedFlowUseCase(store)(range).first())

        // Neither a range spanning both favourites nor a single verse inside the range removes
        // anything, so both stay active.
        softDelete(BibleRefRange(john316, BibleRef(43, 3, 18)))
        softDelete(BibleRef(43, 3, 17))
        assertEquals(2, GetActiveFavoritesFlowUseCase(store)().first().size)

        softDelete(john316)
        assertFalse(isFavorited(john316))
        softDelete(range)
        assertFalse(IsRefRangeFavoritedFlowUseCase(store)(range).first())
        val deleted = GetSoftDeletedFavoritesUseCase(store)()
        // The soft-deleted rows remain, one per start ref.
        assertEquals(setOf(john316, range.start), deleted.map { it.startRef }.toSet())

        // Hard delete removes only the given row; the range's row remains, found by its end ref.
        HardDeleteFavoriteUseCase(store)(deleted.first { it.startRef == john316 })
        assertEquals(listOf(range.end), GetSoftDeletedFavoritesUseCase(store)().map { it.endRef })
    }
}
