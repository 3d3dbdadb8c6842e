package com.lanmetra.esv.remote.models.bookmarks

/**
 * A bookmark as the sync lists and answers it; [deleted_on] is set once it was deleted. [ref] is a
 * verse id, which may come without its leading zero.
 */
data class BookmarkJsonItem(
    val id: Int,
    val color: String,
    val ref: String,
    val updated_on: String,
    val deleted_on: String? = null,
)
