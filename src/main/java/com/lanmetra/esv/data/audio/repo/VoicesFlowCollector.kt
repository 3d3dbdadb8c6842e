/*
 * Forwards each list of voice entities as voice models; VoicesFlow hands this collector to the
 * entity flow.
 */
package com.lanmetra.esv.data.audio.repo

import com.lanmetra.esv.audio.domain.model.AudioVoice
import com.lanmetra.esv.database.audio.toModel
import com.lanmetra.esv.database.audio.voices.AudioVoiceEntity
import kotlinx.coroutines.flow.FlowCollector

internal class VoicesFlowCollector(private val collector: FlowCollector<List<AudioVoice>>) :
    FlowCollector<List<AudioVoiceEntity>> {

    override suspend fun emit(value: List<AudioVoiceEntity>) {
        // Keeps the upstream order, and an empty list is forwarded as an empty list.
        collector.emit(value.map { it.toModel() })
    }
}
