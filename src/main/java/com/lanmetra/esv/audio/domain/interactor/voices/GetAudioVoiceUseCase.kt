/*
 * Looks up one locally stored voice by slug through the repository; the result is nullable, so
 * callers must handle null.
 */
package com.lanmetra.esv.audio.domain.interactor.voices

import com.lanmetra.esv.audio.data.voices.AudioVoicesRepository
import com.lanmetra.esv.audio.domain.model.AudioVoice
import javax.inject.Inject

class GetAudioVoiceUseCase @Inject constructor(private val repo: AudioVoicesRepository) {
    suspend operator fun invoke(slug: String): AudioVoice? = repo.getLocalVoiceIfExists(slug = slug)
}
