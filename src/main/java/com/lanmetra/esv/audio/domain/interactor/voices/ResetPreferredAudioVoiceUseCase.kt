/*
 * Clears the stored preferred voice, so the preferred-voice stream falls back to the default.
 */
package com.lanmetra.esv.audio.domain.interactor.voices

import com.lanmetra.esv.audio.AudioSettings
import javax.inject.Inject

class ResetPreferredAudioVoiceUseCase @Inject constructor(private val audioSettings: AudioSettings) {
    suspend operator fun invoke() {
        audioSettings.resetPreferredVoice()
    }
}
