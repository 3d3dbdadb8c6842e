/*
 * Fetches music artists from the Skyhook service and maps them to MusicArtist models inside
 * apiResult, fulfilling MusicArtistsRemoteDataSource.
 */
package com.lanmetra.esv.remote.gateways

import com.lanmetra.esv.audio.data.music.MusicArtistsRemoteDataSource
import com.lanmetra.esv.audio.domain.model.MusicArtist
import com.lanmetra.esv.domain.ApiResult
import com.lanmetra.esv.remote.apiResult
import com.lanmetra.esv.remote.di.SkyhookServiceProvider
import com.lanmetra.esv.remote.mappers.artistsToModels
import javax.inject.Inject

class MusicArtistsSkyhookDataSource @Inject constructor(
    private val skyhookProvider: SkyhookServiceProvider
) : MusicArtistsRemoteDataSource {

    /**
     * A getter, so the provider is queried on each access instead of once at construction.
     */
    private val skyhook get() = skyhookProvider.getSkyhookService(false)

    override suspend fun getMusicArtists(): ApiResult<List<MusicArtist>> = apiResult {
        skyhook.getMusicArtists().artistsToModels()
    }
}
