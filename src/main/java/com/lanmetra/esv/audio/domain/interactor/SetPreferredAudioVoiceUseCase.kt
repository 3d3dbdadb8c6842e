/*
 * Stores only the chosen voice's slug as the preferred voice; the preferred-voice flow resolves it
 * locally again.
 */
package com.lanmetra.esv.audio.domain.interactor

import com.lanmetra.esv.audio.AudioSettings
import com.lanmetra.esv.audio.domain.model.AudioVoice
import javax.inject.Inject

class SetPreferredAudioVoiceUseCase @Inject constructor(
    private val audioSettings: AudioSettings,
) {
    suspend operator fun invoke(voice: AudioVoice) {
        audioSettings.setPreferredVoice(voice.slug)
    }
}
