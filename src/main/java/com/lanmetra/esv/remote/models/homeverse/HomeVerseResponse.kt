package com.lanmetra.esv.remote.models.homeverse

/**
 * The user's home verse: a verse id, or a null [ref] while none was set; [updatedOn] is a zoned
 * timestamp.
 */
data class HomeVerseResponse(
    val ref: String?,
    val updatedOn: String,
)
