/*
 * Passes a slug straight to the repository's local voice-flow lookup and returns whatever the
 * repository gives back, unchanged.
 */
package com.lanmetra.esv.audio.domain.interactor.voices

import com.lanmetra.esv.audio.data.voices.AudioVoicesRepository
import javax.inject.Inject

class GetAudioVoiceFlowUseCase @Inject constructor(private val repo: AudioVoicesRepository) {
    suspend operator fun invoke(slug: String) = repo.getLocalVoiceFlowIfExists(slug)
}
