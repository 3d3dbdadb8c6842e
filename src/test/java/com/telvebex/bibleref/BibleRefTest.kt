/*
 * Pins BibleRef and its helpers. It covers parsing of titles, abbreviations and ranges; the checks
 * on book, chapter and verse; eight-digit verse ids; zero-based absolute chapter numbers; the
 * versification tables; and human-readable forms. Books are numbered 1 to 66, and the assertions
 * show 1 as Genesis, 19 Psalms, 43 John and 66 Revelation.
 */
package com.telvebex.bibleref

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class BibleRefTest {

    @Test
    fun parsesTitlesAbbreviationsAndOtherSpellings() {
        assertEquals(BibleRef(43, 3, 16), BibleRef.parseBibleRef("John 3:16"))
        // Surrounding spaces are dropped, and a reference without a verse gives a chapter ref.
        assertEquals(BibleRef(46, 13), BibleRef.parseBibleRef(" 1 Cor 13 "))
        // "phil" alone means Philemon in the spelling table; the preferred abbreviation wins.
        assertEquals(BibleRef(50, 2, 5), BibleRef.parseBibleRef("Phil 2:5"))
        assertEquals(BibleRef(19, 23), BibleRef.parseBibleRef("Psalm 23"))
        assertEquals(BibleRef(22, 2, 1), BibleRef.parseBibleRef("song of solomon 2:1"))
        // A range, also across chapters, gives its start.
        assertEquals(BibleRef(43, 3, 16), BibleRef.parseBibleRef("John 3:16-4:2"))
        // An en dash separates a range just as a hyphen does.
        assertEquals(BibleRef(1, 1, 1), BibleRef.parseBibleRef("Genesis 1:1\u20135"))
        // Every book's full and abbreviated names must parse back, so a title missing from the
        // spelling table fails here.
        for (book in 1..66) {
            val ref = BibleRef(book, 1, 1)
            assertEquals(ref, BibleRef.parseBibleRef(ref.humanReadable))
            assertEquals(ref, BibleRef.parseBibleRef(ref.humanReadableAbbrv))
        }
    }

    @Test
    fun rejectsWhatIsNotAReference() {
        // The message argument is the input itself, so a failure shows which string was wrongly
        // accepted.
        listOf("", "John", "3:16", "Hezekiah 1:1", "John 22:1", "John 3:37", "John 0:1", "John 3:0").forEach {
            assertThrows(it, IllegalArgumentException::class.java) { BibleRef.parseBibleRef(it) }
        }
        assertThrows(IllegalArgumentException::class.java) { BibleRef(67, 1) }
        // Verse ids are exactly eight digits: two for the book, then three each for chapter and
        // verse, so 43003016 is John 3:16.
        assertThrows(IllegalArgumentException::class.java) { BibleRef.fromVerseId("4300301") }
        assertThrows(IllegalArgumentException::class.java) { BibleRef.fromVerseId("43x03016") }
        assertThrows(IllegalArgumentException::class.java) { BibleRefRange(BibleRef(43, 4, 1), BibleRef(43, 3, 16)) }
    }

    @Test
    fun verseIdRoundTrips() {
        assertEquals("43003016", BibleRef(43, 3, 16).verseId)
        assertEquals("66022021", BibleRef(66, 22, 21).verseId)
        assertEquals(BibleRef(66, 22, 21), BibleRef.fromVerseId("66022021"))
        // A chapter ref stands for its first verse, in its id and in ordering.
        assertEquals("19119001", BibleRef(19, 119).verseId)
        assertEquals(0, BibleRef(19, 119).compareTo(BibleRef(19, 119, 1)))
        assertEquals(BibleRef(19, 119, 1), BibleRef.fromVerseId(BibleRef(19, 119).verseId))
    }

    @Test
    fun absoluteChaptersCrossBookEnds() {
        // Absolute chapter numbers start at 0 and run on through all books. Genesis has 50
        // chapters, so 49 is Genesis 50 and 50 is Exodus 1; 1188 is the last.
        assertEquals(BibleRef(1, 1), BibleRef.fromAbsChapterNum(0))
        assertEquals(BibleRef(1, 50), BibleRef.fromAbsChapterNum(49))
        assertEquals(BibleRef(2, 1), BibleRef.fromAbsChapterNum(50))
        assertEquals(BibleRef(66, 22), BibleRef.fromAbsChapterNum(1188))
        assertThrows(IllegalArgumentException::class.java) { BibleRef.fromAbsChapterNum(1189) }
        assertEquals(1188, BibleRef(66, 22, 21).absoluteChapterNum)
        assertEquals(929, BibleRef(40, 1, 1).absoluteChapterNum)

        assertEquals(BibleRef(2, 1), BibleRef(1, 50, 26).nextChapter)
        // Book 31 has one chapter and book 39 has four, so the next chapter crosses into the next
        // book; after Revelation 22 there is none.
        assertEquals(BibleRef(32, 1), BibleRef(31, 1, 21).nextChapter)
        assertEquals(BibleRef(40, 1), BibleRef(39, 4).nextChapter)
        assertNull(BibleRef(66, 22, 1).nextChapter)

        // This helper takes the zero-based number: 50 is Exodus 1, so it gives chapter 1.
        assertEquals(1, getBookChapterFromAbsChapterNum(50))
        assertEquals(50, getBookChapterFromAbsChapterNum(49))
        // Titles and first chapters take 1-based positions.
        assertEquals(listOf(1, 51, 91), firstChapterIndex.take(3))
        // Revelation starts at 1168 and its 22 chapters end at 1189; numbers outside 1 to 1189
        // give an empty title.
        assertEquals(1168, firstChapterIndex.last())
        assertEquals("Genesis", getBookTitleFromAbsChapterNum(50))
        assertEquals("Exodus", getBookTitleFromAbsChapterNum(51))
        assertEquals("Obadiah", getBookTitleFromAbsChapterNum(889))
        assertEquals("Revelation", getBookTitleFromAbsChapterNum(1189))
        assertEquals("", getBookTitleFromAbsChapterNum(0))
        assertEquals("", getBookTitleFromAbsChapterNum(1190))
    }

    @Test
    fun countsVersesAndChaptersInEsvVersification() {
        // Totals over the tables: 1189 chapters and 31103 verses.
        assertEquals(1189, bookChapterCount.sum())
        assertEquals(31103, verseCounts.sumOf { it.sum() })
        assertEquals(26, BibleRef(1, 50).getNumVersesInChapter())
        assertEquals(22, BibleRef(2, 1).getNumVersesInChapter())
        assertEquals(15, BibleRef(64, 1).getNumVersesInChapter())
        assertEquals(176, BibleRef(19, 119).getNumVersesInChapter())
        assertEquals(150, getNumChaptersInBook(19))
        // Book 65 has one chapter of 25 verses, so its whole-book range ends at 1:25.
        assertEquals(BibleRefRange(BibleRef(65, 1, 1), BibleRef(65, 1, 25)), BibleRefRange.entireBook(65))
    }

    @Test
    fun formatsRefsAndRanges() {
        assertEquals("John 3:16", BibleRef(43, 3, 16).humanReadable)
        assertEquals("1 Cor 13", BibleRef(46, 13).humanReadableAbbrv)
        assertEquals("Psalms 23", BibleRef(19, 23, 1).humanReadableChapter)
        // Within one chapter the end shows only its verse; across chapters it shows chapter and
        // verse; across books it repeats the abbreviated title.
        assertEquals("John 3:16-18", BibleRefRange(BibleRef(43, 3, 16), BibleRef(43, 3, 18)).humanReadable)
        assertEquals("John 3:16-4:2", BibleRefRange(BibleRef(43, 3, 16), BibleRef(43, 4, 2)).humanReadable)
        assertEquals("Gen 50:1-Ex 1:5", BibleRefRange(BibleRef(1, 50, 1), BibleRef(2, 1, 5)).humanReadableAbbrv)
        assertEquals("John 3:16", BibleRef(43, 3, 16).asRange().humanReadable)
    }
}
