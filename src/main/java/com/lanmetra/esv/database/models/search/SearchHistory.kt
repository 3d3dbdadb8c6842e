/*
 * Every field is fixed after construction; input and created have no defaults.
 */
package com.lanmetra.esv.database.models.search

class SearchHistory(
    val id: Int = -1,
    val input: String,
    val created: String
)
