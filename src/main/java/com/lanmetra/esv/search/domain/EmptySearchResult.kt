/*
 * Result for a search that found nothing, keeping the query text.
 */
package com.lanmetra.esv.search.domain

data class EmptySearchResult(val search: String) : SearchResult()
