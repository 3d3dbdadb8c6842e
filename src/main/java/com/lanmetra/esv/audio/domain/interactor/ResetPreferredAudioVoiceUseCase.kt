/*
 * Asks the audio settings to reset the stored preferred voice; being suspend, it must run inside a
 * coroutine.
 */
package com.lanmetra.esv.audio.domain.interactor

import com.lanmetra.esv.audio.AudioSettings
import javax.inject.Inject

class ResetPreferredAudioVoiceUseCase @Inject constructor(
    private val audioSettings: AudioSettings,
) {
    suspend operator fun invoke() {
        audioSettings.resetPreferredVoice()
    }
}
