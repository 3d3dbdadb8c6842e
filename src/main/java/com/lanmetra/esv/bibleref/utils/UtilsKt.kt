/*
 * Reads book, chapter and verse numbers from verse-id strings, where two book digits are followed
 * by three chapter digits and three verse digits. It converts a chapter into an absolute position
 * counted across all books and maps such a position back to a book title.
 */
package com.lanmetra.esv.bibleref.utils

import android.content.Context
import com.lanmetra.esv.R
import com.telvebex.bibleref.BibleRef
import com.telvebex.bibleref.BibleRefRange
import com.telvebex.bibleref.VerseId
import com.telvebex.bibleref.bookChapterCount
import com.telvebex.bibleref.bookTitles

fun getFirstAndLastVerseInChapter(ref: BibleRef, context: Context): BibleRefRange {
    val chapters = context.resources.getIntArray(R.array.verse_count)
    // verse_count must be indexed by the same absolute chapter numbering that absoluteChapterNum
    // uses.
    val lastVerse = chapters[ref.absoluteChapterNum]
    return BibleRefRange(
        BibleRef(ref.book, ref.chapter, 1),
        BibleRef(ref.book, ref.chapter, lastVerse)
    )
}

fun getPositionFromVerseId(context: Context, verseId: String): Int {
    val bookIndex = getBookLocationAsInt(verseId) - 1
    val chapterArray = context.resources.getIntArray(R.array.chapter_numbers)
    // The position starts at the chapter number and then adds the chapter counts of every earlier
    // book, so book 02, chapter 3 gives 3 + chapterArray[0].
    var position = getChapterNumFromVerseId(verseId)
    for (i in chapterArray.indices) {
        val chapterNum = chapterArray[i]
        if (bookIndex == i) {
            break
        }
        position += chapterNum
    }
    return position
}

fun getBookLocationAsInt(location: String): Int {
    val location = location.substring(0, 2)
    return location.toInt()
}

fun getLocationInfoWithLocation(location: String, context: Context): Triple<Int, Int, Int> {
    // Get book
    val bookString = location.substring(0, 2)
    val book = bookString.toInt()
    // get chapter
    val chapterString = location.substring(2, 5)
    val chapter = chapterString.toInt()
    // get verse
    val verseString = location.substring(5, 8)
    val verse = verseString.toInt()
    return Triple(book, chapter, verse)
}


fun getChapterNumFromVerseId(@VerseId verseId: String): Int = verseId.substring(2, 5).toInt()

fun getVerseNumFromVerseId(@VerseId verseId: String): Int = verseId.substring(5, 8).toInt()

/**
 * Subtracts each book's chapter count until pos falls within 1..count for that book; a position
 * below 1 or past the last chapter returns "".
 */
fun getTitleFromPosition(position: Int): String {
    var pos = position
    bookChapterCount.forEachIndexed { index, numChapters ->
        if(pos in 1..numChapters) {
            return bookTitles[index]
        }
        pos -= numChapters
    }
    return ""
}

/**
 * The listed book numbers are read as having a single chapter by the parser's number-only
 * patterns.
 */
fun isSingleChapterBook(bookNum: Int): Boolean = bookNum in arrayOf(31, 57, 63, 64, 65)
