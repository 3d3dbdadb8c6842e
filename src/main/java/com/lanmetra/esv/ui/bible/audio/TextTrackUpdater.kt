/*
 * Hands the checked state captured at construction to the audio settings' text tracking setter on
 * run.
 */
package com.lanmetra.esv.ui.bible.audio

class TextTrackUpdater(private val fragment: AudioControlsFragment, private val isChecked: Boolean) {
    suspend fun run() {
        fragment.audioSettings.setTextTracking(isChecked)
    }
}
