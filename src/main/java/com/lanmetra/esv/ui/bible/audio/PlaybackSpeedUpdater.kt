/*
 * Passes the speed fixed at construction to the audio settings' playback speed setter when run.
 */
package com.lanmetra.esv.ui.bible.audio

class PlaybackSpeedUpdater(private val fragment: AudioControlsFragment, private val adjustedSpeed: Float) {
    suspend fun run() {
        fragment.audioSettings.setPlaybackSpeed(adjustedSpeed)
    }
}
