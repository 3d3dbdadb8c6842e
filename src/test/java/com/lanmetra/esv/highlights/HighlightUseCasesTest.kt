/*
 * Tests the highlight use cases against a Room store. A highlight is set for one verse or for a
 * start and an end verse. Colour queries answer per verse, including verses inside a range. Soft
 * deletion acts only on the exact ref a highlight was set with, so a verse inside a range does not
 * remove it. Active reads skip soft-deleted rows, which remain until they are hard-deleted.
 */
package com.lanmetra.esv.highlights

import com.lanmetra.esv.database.InMemoryDbTest
import com.lanmetra.esv.database.highlights.HighlightsRoomDataSource
import com.lanmetra.esv.domain.None
import com.lanmetra.esv.domain.Some
import com.lanmetra.esv.highlights.domain.interactor.GetActiveHighlightsUseCase
import com.lanmetra.esv.highlights.domain.interactor.GetHighlightForVerseUseCase
import com.lanmetra.esv.highlights.domain.interactor.GetHighlightsForChapterFlowUseCase
import com.lanmetra.esv.highlights.domain.interactor.GetSoftDeletedHighlightsUseCase
import com.lanmetra.esv.highlights.domain.interactor.HardDeleteHighlightUseCase
import com.lanmetra.esv.highlights.domain.interactor.IsVerseHighlightedUseCase
import com.lanmetra.esv.highlights.domain.interactor.SetHighlightUseCase
import com.lanmetra.esv.highlights.domain.interactor.SoftDeleteHighlightUseCase
import com.lanmetra.esv.highlights.domain.interactor.VerseHighlightFlowUseCase
import com.lanmetra.esv.highlights.domain.model.HighlightColor
import com.telvebex.bibleref.BibleRef
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class HighlightUseCasesTest : InMemoryDbTest() {

    @Test
    fun highlightColourIsAnsweredPerVerseAndRemovedByItsExactRange() = runBlocking {
        val store = HighlightsRoomDataSource(db.highlightsDao())
        val colourOf = VerseHighlightFlowUseCase(store)
        val john316 = BibleRef(43, 3, 16)
        val john318 = BibleRef(43, 3, 18)
        SetHighlightUseCase(store)(HighlightColor.Red, john316)
        SetHighlightUseCase(store)(HighlightColor.Blue, BibleRef(43, 3, 17), john318)
        SetHighlightUseCase(store)(HighlightColor.Yellow, BibleRef(43, 4, 1))

        // The flow answers with Some colour or None rather than null.
        assertEquals(Some(HighlightColor.Red), colourOf(john316).first())
        // Verse 18 ends the blue range, so it reads blue.
        assertEquals(HighlightColor.Blue, GetHighlightForVerseUseCase(store)(john318)?.color)
        assertFalse(IsVerseHighlightedUseCase(store)(BibleRef(43, 3, 19)))
        // Chapter 3 gives two highlights, the single verse and the range; chapter 4's yellow one
        // is left out.
        assertEquals(2, GetHighlightsForChapterFlowUseCase(store)(BibleRef(43, 3)).first().size)

        // Verse 18 lies inside the blue range but is not its start, so this removes nothing.
        SoftDeleteHighlightUseCase(store)(john318)
        SoftDeleteHighlightUseCase(store)(john316)
        assertEquals(None, colourOf(john316).first())
        assertTrue(IsVerseHighlightedUseCase(store)(john318))
        // Only the blue range stays active in chapter 3.
        assertEquals(listOf(HighlightColor.Blue), GetActiveHighlightsUseCase(store)(BibleRef(43, 3)).map { it.color })

        // Only the red highlight was soft-deleted, so single() finds it.
        HardDeleteHighlightUseCase(store)(GetSoftDeletedHighlightsUseCase(store)().single())
        assertTrue(GetSoftDeletedHighlightsUseCase(store)().isEmpty())
    }
}
