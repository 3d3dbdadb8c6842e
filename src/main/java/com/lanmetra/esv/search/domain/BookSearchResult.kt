package com.lanmetra.esv.search.domain

import com.lanmetra.esv.bible.domain.model.BibleVerse

/**
 * Book is a numeric book index, and hits holds the matching verses within it; an empty list is
 * allowed.
 */
data class BookSearchResult(val book: Int, val hits: List<BibleVerse>) : SearchResult()
