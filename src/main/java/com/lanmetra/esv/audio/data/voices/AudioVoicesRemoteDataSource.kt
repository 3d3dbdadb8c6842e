/*
 * Declares the remote fetch of audio voice data, wrapped in an ApiResult.
 */
package com.lanmetra.esv.audio.data.voices

import com.lanmetra.esv.domain.ApiResult

interface AudioVoicesRemoteDataSource {

    suspend fun getAudioVoices(): ApiResult<RemoteAudioVoicesData>

}
