/*
 * Holds one past search query together with its timestamp value.
 */
package com.lanmetra.esv.search.domain

data class SearchHistoryItem(val search: String, val timestamp: Long)
