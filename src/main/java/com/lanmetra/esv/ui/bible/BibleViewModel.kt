package com.lanmetra.esv.ui.bible

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.lanmetra.esv.audio.AudioSettings
import com.lanmetra.esv.audio.domain.interactor.voices.DownloadAudioVoicesUseCase
import com.lanmetra.esv.audio.domain.interactor.voices.GetPreferredAudioVoiceUseCase
import com.lanmetra.esv.audio.domain.model.AudioVoice
import com.lanmetra.esv.audio.playback.AudioPlaybackState
import com.lanmetra.esv.audio.playback.AudioServiceConnection
import com.lanmetra.esv.audio.playback.AudioViewController
import com.lanmetra.esv.bibleref.utils.BibleRefNavigator
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.settings.BibleRefPref
import com.telvebex.bibleref.BibleRef
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The Bible screen's state, shared by the activity and its fragments: the reading position (kept
 * in [BibleRefPref] and added to the history), the chapter title, and the audio Bible, which plays
 * through [AudioServiceConnection] and moves the text along while text tracking is on.
 */
@HiltViewModel
class BibleViewModel @Inject constructor(
    private val db: DatabaseClient,
    private val audioServiceConnection: AudioServiceConnection,
    private val audioSettings: AudioSettings,
    getPreferredAudioVoice: GetPreferredAudioVoiceUseCase,
    private val bibleRefPref: BibleRefPref,
    private val bibleRefNavigator: BibleRefNavigator,
    downloadAudioVoices: DownloadAudioVoicesUseCase,
    state: SavedStateHandle,
) : ViewModel(), AudioViewController {

    private val _bibleRef = MutableLiveData(bibleRefPref.load())
    /** The verse being read; starts at the saved position. */
    val bibleRef: LiveData<BibleRef> = _bibleRef

    val chapterTitle: LiveData<String> = _bibleRef.map { it.humanReadableChapter }

    /** Positions to save, written one at a time in order, so the last position set is the one kept. */
    private val positionWrites = Channel<BibleRef>(Channel.UNLIMITED)

    /** Whether the last position was asked for with a smooth scroll (see [shouldSmoothScroll]). */
    private var smoothScroll = false

    private val _isTextTrackingPillVisible = state.getLiveData(STATE_TEXT_TRACKING_PILL_VISIBLE, false)
    val isTextTrackingPillVisible: LiveData<Boolean> = _isTextTrackingPillVisible

    private val _isPlaybackControlsVisible = state.getLiveData(STATE_PLAYBACK_CONTROLS_VISIBLE, false)
    val isPlaybackControlsVisible: LiveData<Boolean> = _isPlaybackControlsVisible

    private val _playbackControlsDialogHeight = state.getLiveData(STATE_PLAYBACK_CONTROLS_HEIGHT, 0)
    val playbackControlsDialogHeight: LiveData<Int> = _playbackControlsDialogHeight

    /**
     * Set when the reader touches the text during playback: the text stops following the audio
     * until [resumeTextTracking].
     */
    private var isTextTrackingPaused = false

    /** The verse the audio is at; null before anything played. */
    val audioBibleRef: Flow<BibleRef?> = audioServiceConnection.audioBibleRef

    /** The voice the audio plays in (the preferred one, else the default). */
    val audioVoice: Flow<AudioVoice> = getPreferredAudioVoice().filterNotNull()

    val audioPlaybackStateLiveData: LiveData<AudioPlaybackState> =
        audioServiceConnection.playbackState.asLiveData()

    val audioIsPlayingLiveData: LiveData<Boolean> =
        audioPlaybackStateLiveData.map { it == AudioPlaybackState.PLAYING }

    override val audioPlaybackState: AudioPlaybackState
        get() = audioServiceConnection.playbackState.value

    init {
        viewModelScope.launch(Dispatchers.IO) {
            for (ref in positionWrites) {
                bibleRefPref.save(ref)
                db.addHistory(ref.verseId)
            }
        }

        // The voices list is refreshed in the background so a voice is there to play in.
        downloadAudioVoices()

        // A speed set in the audio controls applies to the playback at once.
        viewModelScope.launch {
            audioSettings.playbackSpeed.collect { audioServiceConnection.setPlaybackSpeed(it) }
        }

        // While text tracking is on and not paused, the text follows each verse the audio reaches.
        viewModelScope.launch {
            audioServiceConnection.audioBibleRef.filterNotNull().collect { ref ->
                if (!isTextTrackingPaused && audioSettings.trackText.first()) {
                    setBibleRef(ref, true)
                }
            }
        }
    }

    /**
     * Moves the reading position to [ref], saves it as the last read verse and adds it to the
     * history. [smoothScroll] tells the screen to scroll there smoothly instead of jumping.
     */
    fun setBibleRef(ref: BibleRef, smoothScroll: Boolean) {
        this.smoothScroll = smoothScroll
        _bibleRef.value = ref
        positionWrites.trySend(ref)
    }

    fun shouldSmoothScroll(): Boolean = smoothScroll

    /** Buffering counts as playing. */
    private fun isAudioPlaying(): Boolean =
        audioPlaybackState == AudioPlaybackState.PLAYING || audioPlaybackState == AudioPlaybackState.BUFFERING

    /**
     * Touching the text while the audio plays and the text follows it pauses the following and
     * shows the pill to resume it.
     */
    fun onTouchBibleText() {
        if (!isAudioPlaying() || isTextTrackingPaused) return
        viewModelScope.launch {
            if (audioSettings.trackText.first()) {
                isTextTrackingPaused = true
                _isTextTrackingPillVisible.value = true
            }
        }
    }

    /** Hides the pill and brings the text back to the verse the audio is at. */
    fun resumeTextTracking() {
        isTextTrackingPaused = false
        _isTextTrackingPillVisible.value = false
        if (isAudioPlaying()) {
            audioServiceConnection.audioBibleRef.value?.let { setBibleRef(it, true) }
        }
    }

    /** Hides the pill; the text still does not follow the audio. */
    fun dismissTextTrackingPill() {
        _isTextTrackingPillVisible.value = false
    }

    /** The playback controls are shown in playback mode and hidden outside it. */
    fun setIsAudioPlaybackMode(isPlaybackMode: Boolean) {
        _isPlaybackControlsVisible.value = isPlaybackMode
    }

    fun setPlaybackControlsDialogHeight(height: Int) {
        _playbackControlsDialogHeight.value = height
    }

    /** Plays from the verse being read (or resumes a paused playback); the text follows it again. */
    override fun playAudio() {
        isTextTrackingPaused = false
        _isTextTrackingPillVisible.value = false
        bibleRef.value?.let { audioServiceConnection.play(it) }
    }

    override fun stopAudio() {
        audioServiceConnection.stop()
    }

    override fun toggleAudioPlayPause() {
        if (isAudioPlaying()) pauseAudio() else playAudio()
    }

    override fun pauseAudio() {
        audioServiceConnection.pause()
    }

    /** With the audio stopped, the reading position moves back a verse instead. */
    override fun previousVerseAudio() {
        if (audioPlaybackState == AudioPlaybackState.STOPPED) {
            bibleRef.value?.let { bibleRefNavigator.getVerseBefore(it) }?.let { setBibleRef(it, true) }
        } else {
            audioServiceConnection.previousVerse()
        }
    }

    /** With the audio stopped, the reading position moves on a verse instead. */
    override fun nextVerseAudio() {
        if (audioPlaybackState == AudioPlaybackState.STOPPED) {
            bibleRef.value?.let { bibleRefNavigator.getVerseAfter(it) }?.let { setBibleRef(it, true) }
        } else {
            audioServiceConnection.nextVerse()
        }
    }

    /** Closing the controls stops the audio and drops the pill. */
    override fun onAudioControlsDismissed() {
        stopAudio()
        isTextTrackingPaused = false
        _isTextTrackingPillVisible.value = false
    }

    override fun onCleared() {
        audioServiceConnection.release()
    }

    private companion object {
        const val STATE_TEXT_TRACKING_PILL_VISIBLE = "text_tracking_pill_visible"
        const val STATE_PLAYBACK_CONTROLS_VISIBLE = "playback_controls_visible"
        const val STATE_PLAYBACK_CONTROLS_HEIGHT = "playback_controls_height"
    }
}
