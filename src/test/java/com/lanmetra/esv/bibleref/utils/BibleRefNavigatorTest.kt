/*
 * Checks BibleRefNavigator's verse stepping, and checks that the generated resources agree with
 * the verse tables in bibleref. The second test builds every chapter from bookChapterCount and
 * every verse from getNumVersesInChapter. It compares those verse ids with
 * full_verse_location_list and with the <a href> anchors in each chapter's text file.
 */
package com.lanmetra.esv.bibleref.utils

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lanmetra.esv.R
import com.lanmetra.esv.data.bible.BibleTextFileDataSource
import com.telvebex.bibleref.BibleRef
import com.telvebex.bibleref.BibleRefRange
import com.telvebex.bibleref.bookChapterCount
import com.telvebex.bibleref.getNumVersesInChapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Verse order from the generated full_verse_location_list, and the generated text against the verse tables. */
@RunWith(RobolectricTestRunner::class)
class BibleRefNavigatorTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun stepsAcrossChapterAndBookEndsAndStopsAtTheBiblesEnds() {
        val navigator = BibleRefNavigator(context)
        // Stepping past the last verse of a chapter or book lands on the first verse of the next:
        // 1:1:31 goes to 1:2:1, and 39:4:6 goes to 40:1:1.
        assertEquals(BibleRef(1, 2, 1), navigator.getVerseAfter(BibleRef(1, 1, 31)))
        assertEquals(BibleRef(1, 1, 31), navigator.getVerseBefore(BibleRef(1, 2, 1)))
        assertEquals(BibleRef(40, 1, 1), navigator.getVerseAfter(BibleRef(39, 4, 6)))
        assertEquals(BibleRef(1, 50, 26), navigator.getVerseBefore(BibleRef(2, 1, 1)))
        // The first and last verse have no neighbour on the outer side, and the navigator returns
        // null there instead of wrapping around.
        assertNull(navigator.getVerseBefore(BibleRef(1, 1, 1)))
        assertNull(navigator.getVerseAfter(BibleRef(66, 22, 21)))
        assertEquals(
            listOf(BibleRef(1, 1, 30), BibleRef(1, 1, 31), BibleRef(1, 2, 1), BibleRef(1, 2, 2)),
            navigator.newIteratorForRange(BibleRefRange(BibleRef(1, 1, 30), BibleRef(1, 2, 2))).asSequence().toList(),
        )
    }

    @Test
    fun generatedTextHasEveryVerseOfTheVerseTables() {
        // bookChapterCount is indexed from 0, so book + 1 gives the one-based book number.
        val chapters = bookChapterCount.flatMapIndexed { book, count -> (1..count).map { BibleRef(book + 1, it) } }
        val verses = chapters.flatMap { ch -> (1..ch.getNumVersesInChapter()).map { BibleRef(ch.book, ch.chapter, it) } }
        assertEquals(verses.map { it.verseId }, context.resources.getStringArray(R.array.full_verse_location_list).toList())
        assertEquals(
            "Song of Solomon 8:14#Placeholder text of Song of Solomon 8:14.^22008014",
            context.resources.getStringArray(R.array.book_Song_of_Solomon).last(),
        )
        val files = BibleTextFileDataSource(context)
        val anchors = Regex("<a href=\"(\\d{8})\">")
        // absChapterNum counts chapters across all books from 0, which is the index getChapterText
        // takes. humanReadable names the failing chapter in the assertion message.
        chapters.forEachIndexed { absChapterNum, ch ->
            val ids = anchors.findAll(files.getChapterText(absChapterNum)).map { it.groupValues[1] }.toList()
            assertEquals(ch.humanReadable, verses.filter { it.book == ch.book && it.chapter == ch.chapter }.map { it.verseId }, ids)
        }
    }
}
