/*
 * Resolves the voice to play from the stored preferred slug, falling back to the default-voice use
 * case.
 */
package com.lanmetra.esv.audio.domain.interactor

import com.lanmetra.esv.audio.AudioSettings
import com.lanmetra.esv.audio.data.AudioVoicesLocalDataSource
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
    /**
     * Emits only when the preferred slug changes; first() takes the default once, so later default
     * changes don't re-emit while no preference is set.
     */
    operator fun invoke(): Flow<AudioVoice?> = audioSettings.preferredVoice.map { preferred ->
        // If the user hasn't made an explicit choice, fall back to the default voice.
        if (preferred != null) local.getVoice(preferred) else getDefaultAudioVoice().first()
    }
}
