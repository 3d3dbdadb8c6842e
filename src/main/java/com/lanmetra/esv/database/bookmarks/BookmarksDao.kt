/*
 * Room access to bookmarks as plain blocking calls that must run off the main thread. Both
 * deletions select rows by color: the soft one sets isDeleted on all of them, and the hard one
 * removes them.
 */
package com.lanmetra.esv.database.bookmarks

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import com.lanmetra.esv.bookmarks.domain.model.BookmarkColor
import kotlinx.coroutines.flow.Flow

/**
 * Soft-deleted rows (isDeleted) stay stored, out of the "active" queries, until hard-deleted.
 */
@Dao
interface BookmarksDao {
    @Query("SELECT * FROM bookmarks WHERE isDeleted = 0")
    fun getActiveBookmarksFlow(): Flow<List<BookmarksEntity>>

    @Query("SELECT * FROM bookmarks WHERE isDeleted = 0")
    fun getActiveBookmarks(): List<BookmarksEntity>

    @Query("SELECT * FROM bookmarks WHERE isDeleted = 1")
    fun getSoftDeletedBookmarks(): List<BookmarksEntity>

    @Query("SELECT COUNT(*) FROM bookmarks WHERE isDeleted = 0")
    fun getActiveBookmarksCount(): Int

    /**
     * Inserts or updates by primary key. A soft-deleted row that is upserted again takes whatever
     * isDeleted value the given entity carries.
     */
    @Upsert
    fun upsertBookmark(bookmark: BookmarksEntity)

    @Update
    fun updateBookmark(bookmark: BookmarksEntity)

    /**
     * Touches every row of that color, including rows already soft-deleted.
     */
    @Query("UPDATE bookmarks SET isDeleted = 1 WHERE color = :color")
    fun softDeleteBookmark(color: BookmarkColor)

    @Query("DELETE FROM bookmarks WHERE color = :color")
    fun hardDeleteBookmark(color: BookmarkColor)
}
