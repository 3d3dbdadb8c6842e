/*
 * Streams the voice to use: the stored preferred voice if a slug is set, otherwise the default
 * voice.
 */
package com.lanmetra.esv.audio.domain.interactor.voices

import com.lanmetra.esv.audio.AudioSettings
import com.lanmetra.esv.audio.data.voices.AudioVoicesLocalDataSource
import com.lanmetra.esv.audio.domain.model.AudioVoice
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class GetPreferredAudioVoiceUseCase @Inject constructor(
        private val audioSettings: AudioSettings,
        private val local: AudioVoicesLocalDataSource,
        private val getDefaultAudioVoice: GetDefaultAudioVoiceUseCase,
) {
    operator fun invoke(): Flow<AudioVoice?> {
        // The fallback takes only the first default emission, so a later change to the default
        // voice is not seen here until preferredVoice emits again.
        return audioSettings.preferredVoice.map { slug ->
            if (slug != null) local.getVoice(slug) else getDefaultAudioVoice().first()
        }
    }
}
