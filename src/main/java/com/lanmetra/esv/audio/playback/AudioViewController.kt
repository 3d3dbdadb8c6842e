/*
 * Declares the playback state and the audio commands a view offers to its audio controls.
 */
package com.lanmetra.esv.audio.playback

interface AudioViewController {

    val audioPlaybackState: AudioPlaybackState
    fun playAudio()
    fun stopAudio()
    fun toggleAudioPlayPause()
    fun pauseAudio()
    fun previousVerseAudio()
    fun nextVerseAudio()
    fun onAudioControlsDismissed()
}
