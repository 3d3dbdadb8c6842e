/*
 * Reads, saves and deletes the user's favorite verse ranges on the Skyhook service and turns
 * replies into Favorite models. Every use of the skyhook getter asks the provider for a service
 * again, so none is kept between calls. Only the list read returns an ApiResult. Saving returns a
 * bare Favorite and deleting returns nothing, and both run on the IO dispatcher, so any exception
 * from those two service calls reaches the caller.
 */
package com.lanmetra.esv.remote.gateways

import com.telvebex.bibleref.BibleRef
import com.lanmetra.esv.domain.ApiResult
import com.lanmetra.esv.favorites.domain.model.Favorite
import com.lanmetra.esv.remote.SkyhookService
import com.lanmetra.esv.remote.apiResult
import com.lanmetra.esv.remote.di.SkyhookServiceProvider
import com.lanmetra.esv.remote.mappers.toFavoritesModels
import com.lanmetra.esv.remote.mappers.toJsonRequestBody
import com.lanmetra.esv.utils.TimeHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FavoritesSkyhookDataSource @Inject constructor(
    private val skyhookProvider: SkyhookServiceProvider
) {
    private val skyhook: SkyhookService
        get() = skyhookProvider.getSkyhookService(useCache = false)

    suspend fun getFavorites(): ApiResult<List<Favorite>> =
        apiResult { skyhook.getFavorites().toFavoritesModels() }

    suspend fun setFavorite(favorite: Favorite) =
        withContext(Dispatchers.IO) {
            // The result is built from the server's reply, not from the argument, so it carries
            // the server's id and updated_on timestamp.
            skyhook.setFavorite(favorite.toJsonRequestBody()).run {
                Favorite(
                    startRef = BibleRef.fromVerseId(start_ref),
                    endRef = BibleRef.fromVerseId(end_ref),
                    serverId = id,
                    updatedOn = TimeHelper.parseZonedTimestamp(updated_on)
                )
            }
        }

    suspend fun deleteFavorite(id: Int) {
        withContext(Dispatchers.IO) {
            skyhook.deleteFavorite(id)
        }
    }
}
