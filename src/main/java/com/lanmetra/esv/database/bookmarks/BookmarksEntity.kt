package com.lanmetra.esv.database.bookmarks

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.lanmetra.esv.bookmarks.domain.model.BookmarkColor
import com.telvebex.bibleref.BibleRef
import java.time.Instant

/**
 * One row per colour: the colour is the key, so setting a bookmark moves that colour's bookmark.
 */
@Entity(tableName = "bookmarks")
data class BookmarksEntity(
    @PrimaryKey val color: BookmarkColor,
    val ref: BibleRef,
    val serverId: Int,
    val lastLocalUpdate: Instant,
    val isDeleted: Boolean,
)
