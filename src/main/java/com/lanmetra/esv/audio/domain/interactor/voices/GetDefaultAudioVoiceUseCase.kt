/*
 * Turns the stored default voice slug into a stream of the matching local voice, or null.
 */
package com.lanmetra.esv.audio.domain.interactor.voices

import com.lanmetra.esv.audio.AudioSettings
import com.lanmetra.esv.audio.data.voices.AudioVoicesLocalDataSource
import com.lanmetra.esv.audio.domain.model.AudioVoice
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetDefaultAudioVoiceUseCase @Inject constructor(
        private val audioSettings: AudioSettings,
        private val local: AudioVoicesLocalDataSource,
) {
    operator fun invoke(): Flow<AudioVoice?> {
        // A null slug maps to null without calling the local source; each non-null slug emission
        // triggers a fresh local lookup.
        return audioSettings.defaultVoice.map { slug ->
            slug?.let { local.getVoice(it) }
        }
    }
}
