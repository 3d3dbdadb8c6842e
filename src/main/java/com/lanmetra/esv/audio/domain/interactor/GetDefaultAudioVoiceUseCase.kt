/*
 * Exposes the default voice as a flow of voice records by looking each stored slug up in the local
 * voice source.
 */
package com.lanmetra.esv.audio.domain.interactor

import com.lanmetra.esv.audio.AudioSettings
import com.lanmetra.esv.audio.data.AudioVoicesLocalDataSource
import com.lanmetra.esv.audio.domain.model.AudioVoice
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetDefaultAudioVoiceUseCase @Inject constructor(
    private val audioSettings: AudioSettings,
    private val local: AudioVoicesLocalDataSource,
) {
    /**
     * A null slug emits null and skips the lookup.
     */
    operator fun invoke(): Flow<AudioVoice?> = audioSettings.defaultVoice.map { slug ->
        slug?.let { local.getVoice(it) }
    }
}
