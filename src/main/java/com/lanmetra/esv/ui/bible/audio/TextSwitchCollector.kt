/*
 * Sets the fragment's text-track switch to each emitted flag, so the switch mirrors the flow.
 */
package com.lanmetra.esv.ui.bible.audio

import kotlinx.coroutines.flow.FlowCollector

class TextSwitchCollector(private val fragment: AudioControlsFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.binding.audioTrackTextSwitch.isChecked = value
    }
}
