package com.lanmetra.esv.search.data

import com.telvebex.bibleref.BibleRef
import com.lanmetra.esv.search.domain.BookSearchResult

/**
 * Looks up verse text by reference and searches within a single book by its number.
 */
interface BibleVerseDataSource {
  /**
   * Get verse text from a verse reference
   */
  @Throws(IllegalArgumentException::class)
  fun getVerseText(ref: BibleRef): String

  /**
   * Search within a book of the Bible for a search string.
   * @param search String to search
   * @param book book num to search within
   * @param limit max number of results to return. Defaults to Int.MAX_VALUE
   */
  fun searchInBook(search: String, book: Int, limit: Int = Int.MAX_VALUE): BookSearchResult?
}
