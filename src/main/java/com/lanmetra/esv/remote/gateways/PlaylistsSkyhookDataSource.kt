/*
 * Fetches playlist data from the Skyhook service and converts the response with
 * toModelDataPlaylistsResponse, returning it as an ApiResult via apiResult for
 * PlaylistsRemoteDataSource.
 */
package com.lanmetra.esv.remote.gateways

import com.lanmetra.esv.domain.ApiResult
import com.lanmetra.esv.playlists.data.PlaylistsData
import com.lanmetra.esv.playlists.data.PlaylistsRemoteDataSource
import com.lanmetra.esv.remote.apiResult
import com.lanmetra.esv.remote.di.SkyhookServiceProvider
import com.lanmetra.esv.remote.mappers.toModelDataPlaylistsResponse
import javax.inject.Inject

class PlaylistsSkyhookDataSource @Inject constructor(
    private val skyhookProvider: SkyhookServiceProvider
) : PlaylistsRemoteDataSource {

    /**
     * A getter, so each access asks the provider for the service anew.
     */
    private val skyhook get() = skyhookProvider.getSkyhookService(false)

    override suspend fun getPlaylistsData(): ApiResult<PlaylistsData> = apiResult {
        skyhook.getPlaylists().toModelDataPlaylistsResponse()
    }
}
