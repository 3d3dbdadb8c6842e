package com.lanmetra.esv.remote.models.bookmarks

/**
 * Sets the one bookmark of [color] ("red", "blue" or "gold") to the verse id [ref].
 */
data class SetBookmarkRequest(
    val color: String,
    val ref: Int,
)
