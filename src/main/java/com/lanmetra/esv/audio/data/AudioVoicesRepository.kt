package com.lanmetra.esv.audio.data

import com.lanmetra.esv.audio.domain.interactor.DownloadAudioVoicesUseCase
import com.lanmetra.esv.audio.domain.model.AudioVoice
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class AudioVoicesRepository @Inject constructor(
    private val local: AudioVoicesLocalDataSource,
    private val downloadAudioVoices: DownloadAudioVoicesUseCase
) {
    private val voicesFlowFromDatabase: Flow<List<AudioVoice>> = local.getAllVoicesFlow()

    /**
     * Starts a background refresh without waiting for it; the returned flow emits the cached list
     * first, then the refreshed one.
     */
    fun getVoices(): Flow<List<AudioVoice>> {
        downloadAudioVoices()

        return voicesFlowFromDatabase
    }

    /**
     * Reads only the local store; returns null when no stored voice has that slug.
     */
    suspend fun getLocalVoiceIfExists(slug: String?): AudioVoice? {
        return local.getVoice(slug)
    }
}
