package com.lanmetra.esv.remote.models.homeverse

/**
 * Sets the home verse to the verse id [ref], changed at [updatedOn] (a zoned timestamp).
 */
data class HomeVerseBody(
    val ref: Int,
    val updatedOn: String,
)
