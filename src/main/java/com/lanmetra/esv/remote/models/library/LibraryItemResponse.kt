package com.lanmetra.esv.remote.models.library

/**
 * One item of the library catalogue (a study Bible, commentary, devotional...), as the server
 * lists them.
 */
data class LibraryItemResponse(
    val slug: String,
    val name: String,
    val description: String,
    val kind: String,
    val ranking: Int,
    val cover_url: String,
    val has_access: Boolean,
    val in_subscription: Boolean,
    val content_updated_on: String,
)
