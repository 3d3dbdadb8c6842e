/*
 * Stores the given voice as the preferred voice in the audio settings.
 */
package com.lanmetra.esv.audio.domain.interactor.voices

import com.lanmetra.esv.audio.AudioSettings
import com.lanmetra.esv.audio.domain.model.AudioVoice
import javax.inject.Inject

class SetPreferredAudioVoiceUseCase @Inject constructor(private val audioSettings: AudioSettings) {
    suspend operator fun invoke(voice: AudioVoice) {
        // Only the slug is passed to the settings; readers look the voice up again by that slug.
        audioSettings.setPreferredVoice(voice.slug)
    }
}
