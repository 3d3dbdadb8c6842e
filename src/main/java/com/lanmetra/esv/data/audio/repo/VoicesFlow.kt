/*
 * Turns a flow of stored voice entities into a flow of voice models by wrapping each downstream
 * collector, so every emitted list is converted as it passes.
 */
package com.lanmetra.esv.data.audio.repo

import com.lanmetra.esv.audio.domain.model.AudioVoice
import com.lanmetra.esv.database.audio.voices.AudioVoiceEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VoicesFlow(private val flow: Flow<List<AudioVoiceEntity>>) : Flow<List<AudioVoice>> {
    override suspend fun collect(collector: FlowCollector<List<AudioVoice>>) {
        flow.collect(VoicesFlowCollector(collector))
    }
}
