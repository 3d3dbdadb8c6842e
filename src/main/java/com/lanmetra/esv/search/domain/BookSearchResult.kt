package com.lanmetra.esv.search.domain

/**
 * Book is a numeric book index, and hits holds the matching verses within it; an empty list is
 * allowed. limitExceeded tells that more verses matched than the search's limit let through.
 */
data class BookSearchResult(val book: Int, val hits: List<SearchHit>, val limitExceeded: Boolean) : SearchResult()
