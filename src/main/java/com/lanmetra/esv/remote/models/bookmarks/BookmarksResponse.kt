/*
 * The bookmark sync's answer: the listed bookmarks, each one a BookmarkJsonItem.
 */
package com.lanmetra.esv.remote.models.bookmarks

data class BookmarksResponse(
    val bookmarks: List<BookmarkJsonItem>,
)
