/*
 * Copies fields one to one between the domain Bookmark and BookmarksEntity; updatedOn maps to
 * lastLocalUpdate.
 */
package com.lanmetra.esv.database.bookmarks

import com.lanmetra.esv.bookmarks.domain.model.Bookmark

/**
 * isDeleted comes from the argument rather than the Bookmark, so it is false unless the caller
 * passes true.
 */
fun Bookmark.toEntity(isDeleted : Boolean = false) = BookmarksEntity(
    color = color,
    ref = ref,
    serverId = serverId,
    lastLocalUpdate = updatedOn,
    isDeleted = isDeleted
)

fun BookmarksEntity.toModel() = Bookmark(
    color = color,
    ref = ref,
    serverId = serverId,
    updatedOn = lastLocalUpdate,
    isDeleted = isDeleted
)

fun List<BookmarksEntity>.toModels() = map { it.toModel() }
