/*
 * Counts the voices flagged as in the subscription, using only the first list the repository's
 * voice flow emits, and runs this on the IO dispatcher.
 */
package com.lanmetra.esv.audio.domain.interactor.voices

import com.lanmetra.esv.audio.data.voices.AudioVoicesRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class GetAudioVoiceCountUseCase @Inject constructor(private val repo: AudioVoicesRepository) {

    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        val audioVoicesFlow = repo.getVoices()

        // Number of voices included in the subscription
        val audioVoiceCountFlow = object : Flow<Int> {
            override suspend fun collect(collector: FlowCollector<Int>) {
                audioVoicesFlow.collect { audioVoicesList ->
                    collector.emit(audioVoicesList.count { it.inSubscription })
                }
            }
        }

        // first() stops collecting after the first count, so later changes to the voice list are
        // not seen; an empty list gives 0.
        audioVoiceCountFlow.first()
    }
}
