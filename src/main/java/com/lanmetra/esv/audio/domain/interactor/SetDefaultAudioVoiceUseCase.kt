/*
 * Saves a slug as the default voice; the default-voice flow later resolves it against the local
 * voice source.
 */
package com.lanmetra.esv.audio.domain.interactor

import com.lanmetra.esv.audio.AudioSettings
import javax.inject.Inject

class SetDefaultAudioVoiceUseCase @Inject constructor(
    private val audioSettings: AudioSettings,
) {
    suspend operator fun invoke(voiceSlug: String) {
        audioSettings.setDefaultVoice(voiceSlug)
    }
}
