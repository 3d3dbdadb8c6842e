/*
 * Loads all verses from string-array resources at construction, then answers lookups and
 * case-insensitive book searches from memory: verseMap maps id to text, verseIdMap lists each
 * book's ids in resource order.
 */
package com.lanmetra.esv.search.data

import android.content.Context
import com.telvebex.bibleref.BibleRef
import com.telvebex.bibleref.bookTitles
import com.lanmetra.esv.search.domain.BookSearchResult
import com.lanmetra.esv.search.domain.SearchHit
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class BibleVerseXmlResDataSource @Inject constructor(
  @ApplicationContext private val context: Context
) : BibleVerseDataSource {
  /** Maps translationSpecificVerseId to verse text */
  private val verseMap = HashMap<String, String>()
  /** Maps book number to the verse ids within that book */
  private val verseIdMap = HashMap<Int, MutableList<String>>()

  init {
    // Book numbers start at 1 and follow bookTitles order.
    var bookId = 0
    bookTitles.forEach { book ->
      bookId++

      val bookResName = book.replace(" ", "_")
      // Spaces become underscores in the array name; an unmatched name gives id 0, which
      // getStringArray rejects.
      val bookResId = context.resources.getIdentifier(
        "book_$bookResName",
        "array",
        context.packageName
      )
      val list = context.resources.getStringArray(bookResId)
      list.forEach { line ->
        val pieces = line.split("#")
        // Only the part after '#' is used: text before '^' is the verse, text after it the id.
        val data = pieces[1]
        val dataPieces = data.split("^")
        val verseText = dataPieces[0]
        val translationSpecificVerseId = dataPieces[1]
        verseMap[translationSpecificVerseId] = verseText
        if (verseIdMap[bookId] == null) {
          verseIdMap[bookId] = mutableListOf()
        }
        verseIdMap[bookId]!!.add(translationSpecificVerseId)
      }
    }
  }

  override fun getVerseText(ref: BibleRef): String {
    return verseMap[ref.verseId]
      ?: throw IllegalArgumentException("Could not find verse text for ${ref.humanReadable}")
  }

  override fun searchInBook(search: String, book: Int, limit: Int): BookSearchResult? {
    val ret = mutableListOf<SearchHit>()
    var limitExceeded = false
    var count = 0
    for (it in verseIdMap[book]!!) {
      val verse = verseMap[it]!!
      if (verse.contains(search, ignoreCase = true)) {
        // Counting precedes the limit check: with limit 2, the third match stops the scan with
        // limitExceeded set and two hits kept.
        count++
        if (count > limit) {
          limitExceeded = true
          break
        }

        val ref = BibleRef.fromVerseId(it)
        ret += SearchHit(ref, verse)
      }
    }

    // No matches gives null rather than an empty result.
    return if (count > 0) {
      BookSearchResult(book, ret, limitExceeded)
    } else null
  }
}
