/*
 * Lists the three colors a bookmark can take.
 */
package com.lanmetra.esv.bookmarks.domain.model

enum class BookmarkColor {
    Blue,
    Red,
    Gold
}
