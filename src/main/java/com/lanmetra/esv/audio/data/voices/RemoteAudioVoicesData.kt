/*
 * Result of one remote fetch: the voice list and the default voice.
 */
package com.lanmetra.esv.audio.data.voices

import com.lanmetra.esv.audio.domain.model.AudioVoice

data class RemoteAudioVoicesData(
    val voices: List<AudioVoice>,
    val defaultVoice: String
)
