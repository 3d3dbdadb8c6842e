package com.lanmetra.esv.favorites.data

import com.telvebex.bibleref.BibleRef
import com.telvebex.bibleref.BibleRefRange
import com.lanmetra.esv.favorites.domain.model.Favorite
import kotlinx.coroutines.flow.Flow

/**
 * Favorites local data source interface.
 * 
 * This interface abstracts favorites storage operations.
 */
interface FavoritesLocalDataSource {
    
    /**
     * Gets all favorites flow for active (non-deleted) favorites.
     * @return Flow emitting list of active favorites
     */
    fun getActiveFavoritesFlow(): Flow<List<Favorite>>
    
    /**
     * Checks whether a verse reference is favorited.
     * @param ref The verse reference to check
     * @return true if the verse is favorited
     */
    suspend fun isVerseFavorited(ref: BibleRef): Boolean
    
    /**
     * Checks whether a verse reference is favorited as a Flow that emits on changes.
     * @param ref The verse reference to check
     * @return Flow emitting true if the verse is favorited
     */
    fun isVerseFavoritedFlow(ref: BibleRef): Flow<Boolean>
    
    /**
     * Checks whether a reference range is favorited as a Flow that emits on changes.
     * 
     * @param refRange The reference range to check
     * @return Flow emitting true if the verse range is favorited
     */
    fun isRefRangeFavoritedFlow(refRange: BibleRefRange): Flow<Boolean>
    
    /**
     * Gets the count of active favorites.
     * @return Number of non-deleted favorites
     */
    suspend fun getActiveFavoritesCount(): Int
    
    /**
     * Gets all active (non-deleted) favorites as a suspend function.
     * @return List of active favorites
     */
    suspend fun getActiveFavorites(): List<Favorite>
    
    /**
     * Gets soft-deleted favorites.
     * @return List of soft-deleted favorites
     */
    suspend fun getSoftDeletedFavorites(): List<Favorite>
    
    /**
     * Sets (creates or updates) a favorite.
     * @param favorite The favorite to save
     */
    suspend fun setFavorite(favorite: Favorite)
    
    /**
     * Soft-deletes a favorite.
     * @param favorite The favorite to soft-delete
     */
    suspend fun softDeleteFavorite(favorite: Favorite)
    
    /**
     * Hard-deletes a favorite locally.
     * @param startRef The start reference identifying the favorite
     * @param endRef The end reference identifying the favorite
     */
    suspend fun hardDeleteFavorite(startRef: BibleRef, endRef: BibleRef)
}
