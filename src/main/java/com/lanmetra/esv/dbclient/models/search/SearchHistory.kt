package com.lanmetra.esv.dbclient.models.search

/**
 * SearchHistory holds information of the search history.
 *
 */
class SearchHistory(
    val id: Int = -1,
    val input: String,
    val created: String
)
