/*
 * Base type for every result the search flow sends to collectors.
 */
package com.lanmetra.esv.search.domain

sealed class SearchResult
