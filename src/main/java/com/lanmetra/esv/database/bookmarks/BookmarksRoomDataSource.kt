/*
 * Adapts the Room-backed BookmarksDao to the BookmarksLocalDataSource interface and converts
 * entities to domain Bookmarks with the mappers in this package. One-shot reads and writes run
 * inside withContext(Dispatchers.IO). The flow variant maps each entity list as the DAO emits it,
 * without switching dispatchers. Soft delete makes two DAO calls in a fixed order: it refreshes
 * the timestamp, then marks the row deleted by color.
 */
package com.lanmetra.esv.database.bookmarks

import com.lanmetra.esv.bookmarks.data.BookmarksLocalDataSource
import com.lanmetra.esv.bookmarks.domain.model.Bookmark
import com.lanmetra.esv.bookmarks.domain.model.BookmarkColor
import java.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class BookmarksRoomDataSource @Inject constructor(
    private val dao: BookmarksDao
) : BookmarksLocalDataSource {

    override fun getActiveBookmarksFlow(): Flow<List<Bookmark>> {
        return dao.getActiveBookmarksFlow().map { entities -> entities.toModels() }
    }

    override suspend fun getActiveBookmarks(): List<Bookmark> {
        return withContext(Dispatchers.IO) { dao.getActiveBookmarks().toModels() }
    }

    override suspend fun getSoftDeletedBookmarks(): List<Bookmark> {
        return withContext(Dispatchers.IO) { dao.getSoftDeletedBookmarks().map { it.toModel() } }
    }

    override suspend fun getActiveBookmarksCount(): Int {
        return withContext(Dispatchers.IO) { dao.getActiveBookmarksCount() }
    }

    override suspend fun setBookmark(bookmark: Bookmark) {
        withContext(Dispatchers.IO) {
            dao.upsertBookmark(bookmark.toEntity())
        }
    }

    override suspend fun softDeleteBookmark(bookmark: Bookmark) {
        withContext(Dispatchers.IO) {
            // The row is rewritten first so updatedOn records the deletion time. toEntity()
            // defaults isDeleted to false, so the deleted flag comes only from the
            // softDeleteBookmark call that follows, which is keyed on color.
            dao.updateBookmark(bookmark.copy(
                updatedOn = Instant.now()).toEntity())
            dao.softDeleteBookmark(bookmark.color)
        }
    }

    override suspend fun hardDeleteBookmark(color: BookmarkColor) {
        withContext(Dispatchers.IO) {
            dao.hardDeleteBookmark(color)
        }
    }
}
