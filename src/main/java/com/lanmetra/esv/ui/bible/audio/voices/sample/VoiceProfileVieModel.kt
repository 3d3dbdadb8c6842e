/*
 * Holds the voice shown in the profile dialog and whether its sample is playing, loading the voice
 * once by slug and driving the sample player. The dialog collects voice and isPlaying and calls
 * togglePlayPauseSample and pauseAudio. The player is released when the view model is cleared.
 */
package com.lanmetra.esv.ui.bible.audio.voices.sample

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telvebex.bibleref.BibleRef
import com.telvebex.bibleref.BibleRefRange
import com.lanmetra.esv.audio.data.voices.AudioVoicesRepository
import com.lanmetra.esv.audio.domain.model.AudioVoice
import com.lanmetra.esv.audio.playback.SampleAudioBiblePlayer
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class VoiceProfileVieModel @Inject constructor(
    private val player: SampleAudioBiblePlayer,
    private val audioVoicesRepository: AudioVoicesRepository,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val _isPlaying = MutableStateFlow(false)
    val isPlaying: StateFlow<Boolean> = _isPlaying

    private val _voice = MutableStateFlow<AudioVoice?>(null)
    val voice: StateFlow<AudioVoice?> = _voice

    /**
     * The same fixed passage is played as the sample for every voice.
     */
    private val sampleRange = BibleRefRange(BibleRef(1, 1, 1), BibleRef(1, 1, 5))

    private val voiceSlug: String?
        get() = savedStateHandle[STATE_VOICE_SLUG]

    /**
     * Runs once per view model; with no slug in saved state the voice stays null and the play
     * toggle does nothing.
     */
    init {
        viewModelScope.launch {
            voiceSlug?.let { _voice.value = audioVoicesRepository.getLocalVoiceIfExists(it) }
        }
    }

    override fun onCleared() {
        player.release()
    }

    /**
     * A first tap starts the sample and sets isPlaying to true; the next tap pauses it and sets
     * the flag back to false.
     */
    fun togglePlayPauseSample() {
        if (isPlaying.value) {
            player.pause()
            _isPlaying.value = false
        } else {
            voice.value?.let { voice ->
                player.play(sampleRange, voice)
                _isPlaying.value = true
                // Clears the flag when the sample finishes by itself, so the dialog's button goes
                // back to Play.
                player.onComplete = { _isPlaying.value = false }
            }
        }
    }

    fun pauseAudio() {
        if (isPlaying.value) {
            player.pause()
            _isPlaying.value = false
        }
    }

    companion object {
        /**
         * Matches the dialog's argument key, which is how the slug reaches savedStateHandle.
         */
        const val STATE_VOICE_SLUG = "voice_slug"
    }
}
