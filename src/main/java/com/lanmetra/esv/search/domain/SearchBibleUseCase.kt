/*
 * Turns one query into a flow of search results. A parsed verse reference is sent first, then a
 * match on a book title or abbreviation, then hits from each requested book. If nothing was sent,
 * an empty result closes the flow. The shared foundHit flag tracks whether any branch sent a
 * result, and flowOn runs all of this on Dispatchers.Default.
 */
package com.lanmetra.esv.search.domain

import com.telvebex.bibleref.BibleRef
import com.telvebex.bibleref.bookAbbreviations
import com.telvebex.bibleref.bookTitles
import com.lanmetra.esv.search.data.SearchableBibleDataSource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn

class SearchBibleUseCase @Inject constructor(
  private val bibleVerseDataSource: SearchableBibleDataSource
) {
  fun execute(
    scope: CoroutineScope,
    search: String,
    inBooks: Set<Int> = ALL_BOOKS
  ): Flow<SearchResult> = channelFlow {
    // Set by every branch that sends, so the empty result goes out only when no branch matched.
    var foundHit = false

    // If the search is for a specific verse, return that first
    checkIfVerseRef(search)?.let {
      foundHit = true
      send(it)
    }

    // If the search matches a book title, return that before the book searches
    checkIfBookTitle(search)?.let {
      foundHit = true
      send(it)
    }

    // Waits for every per-book job before the empty check runs; channelFlow lets these concurrent
    // jobs send, so their results arrive in finishing order.
    coroutineScope {
      // Launch a job to search each book
      inBooks.map { book ->
        launch {
          bibleVerseDataSource.getSearchResultsInBook(search, book)?.let {
            foundHit = true
            send(it)
          }
        }
      }.joinAll()
    }

    if (!foundHit) {
      send(EmptySearchResult(search))
    }
  }.flowOn(Dispatchers.Default)

  private fun checkIfVerseRef(search: String): RefSearchResult? = try {
    val ref = BibleRef.parseBibleRef(search)
    val verseText = bibleVerseDataSource.getVerseText(ref)
    RefSearchResult(ref, verseText)
  } catch (e: Exception) {
    // Any failure in parsing or the text lookup gives null, so ordinary words fall through to the
    // other searches.
    null
  }

  private fun checkIfBookTitle(search: String): RefSearchResult? {
    bookTitles.forEachIndexed { index, s ->
      if (search.trim().equals(s, ignoreCase = true)) {
        // Books are numbered from 1, so the title at index 0 becomes book 1, chapter 1, verse 1.
        val ref = BibleRef(bookIndex = index + 1, chapter = 1, verse = 1)
        return RefSearchResult(ref, bibleVerseDataSource.getVerseText(ref))
      }
    }

    // Abbreviations are checked only when no full title matched; both checks trim the query and
    // ignore case.
    bookAbbreviations.forEachIndexed { index, s ->
      if (search.trim().equals(s, ignoreCase = true)) {
        val ref = BibleRef(bookIndex = index + 1, chapter = 1, verse = 1)
        return RefSearchResult(ref, bibleVerseDataSource.getVerseText(ref))
      }
    }

    return null
  }
}
