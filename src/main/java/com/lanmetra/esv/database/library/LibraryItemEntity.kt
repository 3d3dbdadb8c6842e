package com.lanmetra.esv.database.library

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per library item, keyed by slug, so an upsert of a known slug replaces its fields.
 */
@Entity(tableName = "library_items")
data class LibraryItemEntity(
    @PrimaryKey val slug: String,
    val name: String,
    val description: String,
    val kind: String,
    val ranking: Int,
    val coverImageUrl: String,
    val hasAccess: Boolean,
    val inSubscription: Boolean,
    val contentUpdatedOn: String,
)
