/*
 * Loads the audio voices from the skyhook service inside apiResult and maps them to models,
 * together with the slug of the voice flagged as default.
 */
package com.lanmetra.esv.remote.gateways

import com.lanmetra.esv.audio.data.voices.AudioVoicesRemoteDataSource
import com.lanmetra.esv.audio.data.voices.RemoteAudioVoicesData
import com.lanmetra.esv.domain.ApiResult
import com.lanmetra.esv.remote.apiResult
import com.lanmetra.esv.remote.di.SkyhookServiceProvider
import com.lanmetra.esv.remote.mappers.voicesToModels
import javax.inject.Inject

/**
 * Data source that gets the data from the skyhook service.
 */
class AudioVoicesSkyhookDataSource @Inject constructor(
    private val skyhookProvider: SkyhookServiceProvider,
) : AudioVoicesRemoteDataSource {
    private val skyhook get() = skyhookProvider.getSkyhookService(false)
    override suspend fun getAudioVoices(): ApiResult<RemoteAudioVoicesData> = apiResult {
        val voices = skyhook.getAudioVoices()
        // This needs at least one voice with isDefault set. With none, or with an empty list, the
        // !! throws a NullPointerException inside the apiResult block.
        RemoteAudioVoicesData(
            voices.voicesToModels(),
            voices.firstOrNull { it.isDefault }!!.slug,
        )
    }
}
