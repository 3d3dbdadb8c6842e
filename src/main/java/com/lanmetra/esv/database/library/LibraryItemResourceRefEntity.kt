/*
 * A resource may have many refs; since all four columns form the key, the same resource and bounds
 * are stored only once.
 */
package com.lanmetra.esv.database.library

import androidx.room.Entity
import com.telvebex.bibleref.BibleRef

/**
 * One verse range of a resource, linked to it by [libraryItemSlug] and [resourceSlug].
 */
@Entity(
    tableName = "library_item_resource_refs",
    primaryKeys = ["libraryItemSlug", "resourceSlug", "startRef", "endRef"],
)
data class LibraryItemResourceRefEntity(
    val libraryItemSlug: String,
    val resourceSlug: String,
    val startRef: BibleRef,
    val endRef: BibleRef,
)
