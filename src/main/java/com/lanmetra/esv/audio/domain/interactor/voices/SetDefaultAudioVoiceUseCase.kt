/*
 * Stores the given slug as the default voice in the audio settings.
 */
package com.lanmetra.esv.audio.domain.interactor.voices

import com.lanmetra.esv.audio.AudioSettings
import javax.inject.Inject

class SetDefaultAudioVoiceUseCase @Inject constructor(private val audioSettings: AudioSettings) {
    suspend operator fun invoke(voiceSlug: String) {
        audioSettings.setDefaultVoice(voiceSlug)
    }
}
