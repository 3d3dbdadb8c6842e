/*
 * Streams the repository's voice list, keeping only voices the user can use.
 */
package com.lanmetra.esv.audio.domain.interactor.voices

import com.lanmetra.esv.audio.data.voices.AudioVoicesRepository
import com.lanmetra.esv.audio.domain.model.AudioVoice
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetAudioVoicesUseCase @Inject constructor(private val repo: AudioVoicesRepository) {

    operator fun invoke(): Flow<List<AudioVoice>> {
        // Each emitted list is filtered anew; a voice is kept if either flag is true, so
        // hasAccess=false with inSubscription=true stays, and false with false is dropped.
        return repo.getVoices().map { voices ->
            voices.filter { it.hasAccess || it.inSubscription }
        }
    }
}
