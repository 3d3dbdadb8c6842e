/*
 * Declares how the full list of music artists is fetched remotely, with the outcome wrapped in an
 * ApiResult.
 */
package com.lanmetra.esv.audio.data.music

import com.lanmetra.esv.audio.domain.model.MusicArtist
import com.lanmetra.esv.domain.ApiResult

interface MusicArtistsRemoteDataSource {

    suspend fun getMusicArtists(): ApiResult<List<MusicArtist?>>

}
