/*
 * Checks reference strings through BibleRefParser. parseReferences splits on semicolons and
 * returns Left for a single verse and Right for a range. parseReference returns None for an
 * unknown book, for a chapter past the book's end and for a backwards range.
 */
package com.lanmetra.esv.bibleref.utils.parsing

import com.lanmetra.esv.domain.Left
import com.lanmetra.esv.domain.None
import com.lanmetra.esv.domain.Right
import com.telvebex.bibleref.BibleRef
import com.telvebex.bibleref.BibleRefRange
import org.junit.Assert.assertEquals
import org.junit.Test

class BibleRefParserTest {

    @Test
    fun numbersAreChaptersExceptInSingleChapterBooks() {
        // In single-chapter books such as Jude and Philemon a bare number is a verse. Elsewhere it
        // is a whole chapter, so John 3-4 spans 3:1 to 4:54.
        assertEquals(
            listOf(
                Right(BibleRefRange(BibleRef(43, 3, 1), BibleRef(43, 4, 54))),
                Right(BibleRefRange(BibleRef(65, 1, 3), BibleRef(65, 1, 5))),
                Right(BibleRefRange(BibleRef(19, 23, 1), BibleRef(19, 23, 6))),
                Left(BibleRef(57, 1, 7)),
            ),
            BibleRefParser.parseReferences("John 3-4; Jude 3-5; Psalm 23; Philem 7")
        )
    }

    @Test
    fun versesAndRangesAcrossChapters() {
        assertEquals(
            listOf(
                Left(BibleRef(43, 3, 16)),
                Right(BibleRefRange(BibleRef(1, 1, 1), BibleRef(1, 2, 3))),
                Right(BibleRefRange(BibleRef(45, 8, 28), BibleRef(45, 8, 30))),
            ),
            BibleRefParser.parseReferences("john 3:16; Gen 1:1-2:3; Rom 8:28-30")
        )
    }

    @Test
    fun piecesThatNameNoVerseAreDropped() {
        assertEquals(None, BibleRefParser.parseReference("Hezekiah 3:1"))
        assertEquals(None, BibleRefParser.parseReference("John 22:1"))
        assertEquals(None, BibleRefParser.parseReference("Gen 2:3-1:1"))
        // An empty piece and one past the book's end are skipped without affecting the pieces that
        // parse.
        assertEquals(
            listOf(Left(BibleRef(43, 1, 1))),
            BibleRefParser.parseReferences("John 1:1; ; Jn 99")
        )
    }
}
