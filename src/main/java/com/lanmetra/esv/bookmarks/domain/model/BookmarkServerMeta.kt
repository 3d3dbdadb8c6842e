/*
 * Pairs a bookmark with a separate server-side update time.
 */
package com.lanmetra.esv.bookmarks.domain.model

import java.time.Instant

data class BookmarkServerMeta(
    val bookmark: Bookmark,
    val serverUpdatedOn: Instant,
)
