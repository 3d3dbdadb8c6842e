/*
 * Holds the rows LibraryItemContentDao reads and writes as notes; startRef and endRef bound each
 * note inclusively in its range queries.
 */
package com.lanmetra.esv.database.library

import androidx.room.Entity
import com.telvebex.bibleref.BibleRef

/**
 * A study note of a library item over a verse range; one note per item and range, so a note
 * downloaded again replaces the stored one.
 */
@Entity(
    tableName = "library_item_notes",
    primaryKeys = ["libraryItemSlug", "startRef", "endRef"],
)
data class LibraryItemNoteEntity(
    val libraryItemSlug: String,
    val startRef: BibleRef,
    val endRef: BibleRef,
    val content: String,
)
