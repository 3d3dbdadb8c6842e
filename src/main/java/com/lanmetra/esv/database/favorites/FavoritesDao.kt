/*
 * Reads and writes favorite verse ranges with soft deletion. Rows flagged isDeleted are hidden
 * from every active read and listed only by getSoftDeletedFavorites, until hardDeleteFavorite
 * removes them. The Flow reads re-emit whenever the favorites table changes.
 */
package com.lanmetra.esv.database.favorites

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import com.telvebex.bibleref.BibleRef
import kotlinx.coroutines.flow.Flow

/**
 * A verse is favorited when an active favorite's range covers it; a range only when a favorite has
 * exactly its bounds.
 */
@Dao
interface FavoritesDao {
    /**
     * Bounds are inclusive: a favorite from 3:16 to 3:18 covers 3:16, 3:17 and 3:18.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM favorites WHERE isDeleted = 0 AND startRef <= :ref AND endRef >= :ref)")
    fun isVerseFavorited(ref: BibleRef): Boolean

    @Query("SELECT * FROM favorites WHERE isDeleted = 0 AND startRef <= :ref AND endRef >= :ref")
    fun getFavoritesFlowForVerse(ref: BibleRef): Flow<List<FavoritesEntity>>

    @Query("SELECT * FROM favorites WHERE isDeleted = 0 AND startRef = :startRef AND endRef = :endRef")
    fun getFavoritesFlowForRefRange(startRef: BibleRef, endRef: BibleRef): Flow<List<FavoritesEntity>>

    @Query("SELECT * FROM favorites WHERE isDeleted = 0 ORDER BY startRef, endRef")
    fun getActiveFavoritesFlow(): Flow<List<FavoritesEntity>>

    @Query("SELECT * FROM favorites WHERE isDeleted = 0 ORDER BY startRef, endRef")
    fun getActiveFavorites(): List<FavoritesEntity>

    @Query("SELECT * FROM favorites WHERE isDeleted = 1")
    fun getSoftDeletedFavorites(): List<FavoritesEntity>

    @Query("SELECT COUNT(*) FROM favorites WHERE isDeleted = 0")
    fun getActiveFavoritesCount(): Int

    @Upsert
    fun upsertFavorite(favorite: FavoritesEntity)

    /**
     * Changes the row with the entity's start and end; unlike upsertFavorite, it adds nothing when
     * no such row exists.
     */
    @Update
    fun updateFavorite(favorite: FavoritesEntity)

    /**
     * Matches the exact bounds only, so a favorite over a wider range stays active.
     */
    @Query("UPDATE favorites SET isDeleted = 1 WHERE startRef = :startRef AND endRef = :endRef")
    fun softDeleteFavorite(startRef: BibleRef, endRef: BibleRef)

    @Query("DELETE FROM favorites WHERE startRef = :startRef AND endRef = :endRef")
    fun hardDeleteFavorite(startRef: BibleRef, endRef: BibleRef)
}
