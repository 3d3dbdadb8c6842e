/*
 * Collects voices from the repository in `init`, keeps only those with `hasAccess`, turns them
 * into row models and publishes them as LiveData. Before filtering, it preloads every voice's
 * reader image with Glide. Selecting a voice saves its slug as the preferred voice in
 * `AudioSettings`.
 */
package com.lanmetra.esv.ui.bible.audio.voices

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lanmetra.esv.audio.AudioSettings
import com.lanmetra.esv.audio.data.voices.AudioVoicesRepository
import com.lanmetra.esv.audio.domain.model.AudioVoice

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class AudioVoicesViewModel @Inject constructor(
    private val audioVoicesRepository: AudioVoicesRepository,
    private val audioSettings: AudioSettings,
    @ApplicationContext private val appContext: Context,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    companion object {
        private const val STATE_VOICES_LIST = "voices_list"
    }

    /**
     * The list lives in `SavedStateHandle`, which works because `VoiceViewModel` is Parcelable. A
     * restored or empty list is shown until the repository emits.
     */
    private val _voices: MutableLiveData<List<VoiceViewModel>> =
        savedStateHandle.getLiveData(STATE_VOICES_LIST, listOf())

    val voices: LiveData<List<VoiceViewModel>> = _voices

    init {
        viewModelScope.launch {
            // Each emission replaces the whole published list rather than merging into it.
            audioVoicesRepository.getVoices().collectLatest { audioVoices ->
                preCacheSpeakerPhotos(audioVoices)
                _voices.value = audioVoices
                    .filter { it.hasAccess }
                    .map { it.toViewModel() }
            }
        }
    }

    private fun preCacheSpeakerPhotos(voices: List<AudioVoice>) {
        voices.forEach { audioVoice ->
            Glide.with(appContext)
                .load(audioVoice.readerImageUrl)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .preload()
        }
    }

    fun onVoiceSelected(voice: VoiceViewModel) {
        // The write runs in `viewModelScope`, so it is tied to this ViewModel's lifetime rather
        // than to the screen.
        viewModelScope.launch {
            audioSettings.setPreferredVoice(voice.slug)
        }
    }
}
