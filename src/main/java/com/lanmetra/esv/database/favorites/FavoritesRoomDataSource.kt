/*
 * Adapts FavoritesDao to the FavoritesLocalDataSource interface, turning DAO entities into
 * Favorite models with toModel or toModels, and models into entities with toEntity. The suspend
 * calls switch to Dispatchers.IO with withContext, while the Flow methods only map the DAO's
 * streams and do not change dispatcher. Favorites are picked out by their start and end refs, and
 * there are two ways to remove one: a soft delete and a hard delete.
 */
package com.lanmetra.esv.database.favorites

import com.telvebex.bibleref.BibleRef
import com.telvebex.bibleref.BibleRefRange
import com.lanmetra.esv.favorites.data.FavoritesLocalDataSource
import com.lanmetra.esv.favorites.domain.model.Favorite
import java.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class FavoritesRoomDataSource @Inject constructor(
    private val dao: FavoritesDao,
) : FavoritesLocalDataSource {

    override suspend fun isVerseFavorited(ref: BibleRef): Boolean = withContext(Dispatchers.IO) {
        dao.isVerseFavorited(ref)
    }

    /**
     * Emits true whenever the verse query returns one or more rows, and false for an empty list.
     */
    override fun isVerseFavoritedFlow(ref: BibleRef): Flow<Boolean> =
        dao.getFavoritesFlowForVerse(ref).map { !it.isEmpty() }

    /**
     * Uses the same any-rows rule, but the query is bounded by the range's start and end refs.
     */
    override fun isRefRangeFavoritedFlow(refRange: BibleRefRange): Flow<Boolean> =
        dao.getFavoritesFlowForRefRange(refRange.start, refRange.end).map { !it.isEmpty() }

    override fun getActiveFavoritesFlow(): Flow<List<Favorite>> {
        return dao.getActiveFavoritesFlow().map { favoriteEntities ->
            favoriteEntities.map { it.toModel() }
        }
    }

    override suspend fun getActiveFavorites(): List<Favorite> {
        return withContext(Dispatchers.IO) {
            dao.getActiveFavorites().toModels()
        }
    }

    override suspend fun getSoftDeletedFavorites(): List<Favorite> {
        return withContext(Dispatchers.IO) {
            dao.getSoftDeletedFavorites().toModels()
        }
    }

    override suspend fun getActiveFavoritesCount(): Int = withContext(Dispatchers.IO) {
        dao.getActiveFavoritesCount()
    }

    override suspend fun setFavorite(favorite: Favorite) {
        return withContext(Dispatchers.IO) {
            dao.upsertFavorite(favorite.toEntity())
        }
    }

    /**
     * Two separate DAO calls: the first writes the favorite with a fresh updatedOn, and the second
     * marks the row that matches its startRef and endRef.
     */
    override suspend fun softDeleteFavorite(favorite: Favorite) {
        return withContext(Dispatchers.IO) {
            val now = Instant.now()
            // Stamp the deletion time before marking the row as deleted
            dao.updateFavorite(favorite.copy(updatedOn = now).toEntity())
            dao.softDeleteFavorite(favorite.startRef, favorite.endRef)
        }
    }

    /**
     * Needs only the two refs, so callers can delete a row without building a full Favorite.
     */
    override suspend fun hardDeleteFavorite(startRef: BibleRef, endRef: BibleRef) {
        return withContext(Dispatchers.IO) {
            dao.hardDeleteFavorite(startRef, endRef)
        }
    }
}
