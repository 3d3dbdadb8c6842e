/*
 * Copies each emitted playback speed onto the fragment's slider, so the slider follows the flow.
 */
package com.lanmetra.esv.ui.bible.audio

import kotlinx.coroutines.flow.FlowCollector

class PlaybackSpeedCollector(private val fragment: AudioControlsFragment) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        fragment.binding.audioPlaybackSpeedSlider.value = value
    }
}
