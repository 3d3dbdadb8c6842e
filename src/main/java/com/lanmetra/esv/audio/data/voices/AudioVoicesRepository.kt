package com.lanmetra.esv.audio.data.voices

import com.lanmetra.esv.audio.domain.interactor.voices.DownloadAudioVoicesUseCase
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
     * Reads only the local store; returns null for a null slug or when no stored voice has that slug.
     */
    suspend fun getLocalVoiceIfExists(slug: String?): AudioVoice? {
        return slug?.let { local.getVoice(it) }
    }

    /**
     * The stored voice with that slug as a flow, emitting null while none is stored.
     */
    fun getLocalVoiceFlowIfExists(slug: String): Flow<AudioVoice?> = local.getVoiceFlow(slug)
}
