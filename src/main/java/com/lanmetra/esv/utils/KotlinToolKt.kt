/*
 * Builds lists of chapter references from string-array resources. Each book title in
 * R.array.titles names a per-book array, "book_" plus the title with spaces turned into
 * underscores, and each entry in that array keeps its reference after a "^". One private function
 * renders every reference as XML string-array text, and another returns the references of a single
 * book. The next and previous lookups scan the full_verse_location_list resource and return the
 * neighbour of the matching entry, or null at either end or when nothing matches.
 */
package com.lanmetra.esv.utils

import android.content.Context

import com.lanmetra.esv.R

private fun getFullVerseLocationList(context: Context): String {
    val fullVerseLocations = ArrayList<String>()

    val booksOfTheBible = context.resources.getStringArray(R.array.titles)
    for (bookTitle in booksOfTheBible) {
        // For example, "Song of Songs" becomes "book_Song_of_Songs".
        val bookIdentifier = "book_" + bookTitle.replace(" ", "_")
        val bookChaptersArrayId = Util.getArrayId(bookIdentifier, context)
        val chaptersOfBook = context.resources.getStringArray(bookChaptersArrayId)
        for (chapterTitle in chaptersOfBook) {
            // The second caret-separated piece is kept, so "a^b^c" yields "b", and an entry with
            // no caret throws IndexOutOfBoundsException.
            val chapterReference = chapterTitle.split("^")[1]
            fullVerseLocations.add(chapterReference)
        }
    }

    // Books come out in title order, then chapters in array order.
    var arrayString = "<string-array name=\"full_verse_location_list\">\n"
    for (chapterReference in fullVerseLocations) {
        arrayString += "<item>$chapterReference</item>\n"
    }
    arrayString += "</string-array>"

    return arrayString
}

fun getFullVerseLocationListForBook(
    context: Context,
    incomingTitle: String,
    ): List<String> {
    val fullBookChapterNameArray = ArrayList<String>()
    val bookIdentifier = "book_" + incomingTitle.replace(" ", "_")
    val bookChaptersArrayId = Util.getArrayId(bookIdentifier, context)
    val chaptersOfBook = context.resources.getStringArray(bookChaptersArrayId)
    for (chapterTitle in chaptersOfBook) {
        fullBookChapterNameArray.add(chapterTitle.split("^")[1])
    }
    return fullBookChapterNameArray
}

fun getNextVerseLocation(
    currentVerseLocation: String,
    context: Context,
    ): String? {
    val fullVerseLocationList = context.resources.getStringArray(R.array.full_verse_location_list)
    // Excluding the last entry keeps index + 1 in range. An empty array makes last() throw
    // NoSuchElementException.
    if (currentVerseLocation != fullVerseLocationList.last()) {
        for ((index, verseLocation) in fullVerseLocationList.withIndex()) {
            if (currentVerseLocation == verseLocation) {
                return fullVerseLocationList[index + 1]
            }
        }
    }
    return null
}

fun getPreviousVerseLocation(
    currentVerseLocation: String,
    context: Context,
    ): String? {
    val fullVerseLocationList = context.resources.getStringArray(R.array.full_verse_location_list)
    // Excluding the first entry keeps index - 1 from reaching -1. An empty array makes first()
    // throw.
    if (currentVerseLocation != fullVerseLocationList.first()) {
        for ((index, verseLocation) in fullVerseLocationList.withIndex()) {
            if (currentVerseLocation == verseLocation) {
                return fullVerseLocationList[index - 1]
            }
        }
    }
    return null
}
