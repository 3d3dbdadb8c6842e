/*
 * Lists, upserts and deletes library items. The list is read either by a suspend call or by a Flow
 * that re-emits when library_items changes. The suspend methods hand their protected blocking
 * queries to onIo, while the Flow query is called directly.
 */
package com.lanmetra.esv.database.library

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Upsert
import com.lanmetra.esv.database.onIo
import kotlinx.coroutines.flow.Flow

/**
 * Library items, read in ranking order.
 */
@Dao
abstract class LibraryItemDao {
    suspend fun getLibraryEntities(): List<LibraryItemEntity> = onIo { getLibraryEntitiesBlocking() }

    @Query("SELECT * FROM library_items ORDER BY ranking")
    abstract fun getLibraryEntitiesFlow(): Flow<List<LibraryItemEntity>>

    suspend fun upsertLibraryEntities(items: List<LibraryItemEntity>) = onIo { upsertLibraryEntitiesBlocking(items) }

    /**
     * Matches on the slug only.
     */
    suspend fun deleteLibraryEntity(item: LibraryItemEntity) = onIo { deleteLibraryEntityBlocking(item) }

    @Query("SELECT * FROM library_items ORDER BY ranking")
    protected abstract fun getLibraryEntitiesBlocking(): List<LibraryItemEntity>

    /**
     * Updates the rows of known slugs in place and inserts new ones; stored items missing from the
     * list stay.
     */
    @Upsert
    protected abstract fun upsertLibraryEntitiesBlocking(items: List<LibraryItemEntity>)

    @Delete
    protected abstract fun deleteLibraryEntityBlocking(item: LibraryItemEntity)
}
