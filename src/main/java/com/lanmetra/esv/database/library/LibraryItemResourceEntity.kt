/*
 * Resource rows for LibraryItemContentDao: group names the list a resource appears in, and order
 * sorts resources and, by its minimum, their groups.
 */
package com.lanmetra.esv.database.library

import androidx.room.Entity

/**
 * A resource (article, chart, ...) of a library item, keyed by the item and the resource slug;
 * its verse ranges are rows of [LibraryItemResourceRefEntity].
 */
@Entity(
    tableName = "library_item_resources",
    primaryKeys = ["libraryItemSlug", "slug"],
)
data class LibraryItemResourceEntity(
    val libraryItemSlug: String,
    val slug: String,
    val group: String,
    val name: String,
    val resourceType: String,
    val order: Int,
    val content: String,
)
