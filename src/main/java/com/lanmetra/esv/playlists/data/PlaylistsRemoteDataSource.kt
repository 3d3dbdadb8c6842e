/*
 * A single server call that returns all playlist data, or a failure.
 */
package com.lanmetra.esv.playlists.data

import com.lanmetra.esv.domain.ApiResult

interface PlaylistsRemoteDataSource {
    suspend fun getPlaylistsData(): ApiResult<PlaylistsData>
}
