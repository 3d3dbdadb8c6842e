package com.lanmetra.esv.audio.playback

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.telvebex.bibleref.BibleRef
import com.telvebex.logging.CedarLog
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.lanmetra.esv.audio.AudioTimingsParser
import com.lanmetra.esv.audio.AudioUrlProvider
import com.lanmetra.esv.audio.AutoDetermineAudioQualityUseCase
import com.lanmetra.esv.audio.domain.model.AudioQuality
import com.lanmetra.esv.audio.domain.model.AudioTiming
import com.lanmetra.esv.audio.domain.model.AudioVoice
import com.lanmetra.esv.bibleref.utils.BibleRefNavigator

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class AudioBiblePlayer @Inject constructor(
  private val progressiveMediaSourceFactory: ProgressiveMediaSource.Factory,
  autoDetermineAudioQualityUseCase: AutoDetermineAudioQualityUseCase,
  private val bibleRefNavigator: BibleRefNavigator,
  @ApplicationContext context: Context,
  mediaSourceFactory: DefaultMediaSourceFactory,
  private val audioUrlProvider: AudioUrlProvider
) : ExoPlayerFacade(context, mediaSourceFactory) {
  companion object {
    const val TAG = "esv-audio-player"
    private const val TIMECODE_POLL_MS = 100L
  }
  
  interface OnBibleRefChangeListener {
    fun onBibleRefChanged(ref: BibleRef)
  }
  
  private inner class PlayerListener : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
      checkStartPollingTimings()
    }
    
    override fun onTracksChanged(
      trackGroups: TrackGroupArray,
      trackSelections: TrackSelectionArray
    ) {
      CedarLog.d(TAG, "Parsing audio timings")
      val audioTimings = AudioTimingsParser.extractTimings(trackGroups)
      // Timings arrive embedded in the track metadata; the seek only happens once they exist,
      // since before that every verse would seek to 0.
      if (audioTimings.isNotEmpty()) {
        addTimingsDataForChapter(audioTimings)
        seekToCurrentVerse()
      }
    }
    
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
      if (mediaItem != null) {
        try {
          // The media id is the verse id set in toMediaSource; an id it cannot parse is logged and
          // the current chapter is left unchanged.
          val chapterRef = BibleRef.fromVerseId(mediaItem.mediaId)
          currentChapter = chapterRef
          
          CedarLog.d(TAG, "Media item transition to ${chapterRef.humanReadable}")
          
          // Reaching the last queued chapter appends the following one, keeping exactly one
          // chapter queued ahead for gapless playback.
          if (chapterRef.isSameChapterAs(lastChapterInPlaylist)) {
            addNextChapterToPlaylist()
          }
        } catch (ex: IllegalArgumentException) {
          CedarLog.e(TAG, "Media item transition error (${mediaItem.mediaId}) :: ${ex.message}")
        }
      }
    }
  }
  
  /**
   * The audio quality of the connected device network
   */
  var quality: AudioQuality = autoDetermineAudioQualityUseCase.execute()
  
  /**
   * The audio voice to use
   */
  var voice: AudioVoice? = null
    set(value) {
      val oldValue = field
      field = value
      
      val currentVerse = getCurrentVerse()
      
      // Changing the voice rebuilds playback from the current verse, keeping the play/pause state;
      // setting the same voice does nothing.
      if (currentVerse != null && value != oldValue) {
        preparePlayback(currentVerse, isPlaying)
      }
    }
  
  /**
   * The ref of the chapter that is currently playing (or paused)
   */
  private var currentChapter: BibleRef? = null
  
  /**
   * Used to prevent duplicate "onBibleRefChanged" calls in [timingsRunnable]
   */
  private var previousCurrentVerse: BibleRef? = null
  
  /**
   * Tracks which is the last chapter that we added to the playlist
   */
  private var lastChapterInPlaylist = BibleRef(1, 1)
  
  private val timingsMap: MutableMap<Int, List<AudioTiming>> = mutableMapOf()
  var bibleRefChangeListener: OnBibleRefChangeListener? = null
  
  private val timingsHandler: Handler = Handler(Looper.getMainLooper())
  /**
   * Reports a verse change only when it differs from the last reported one, then reschedules
   * itself, so polling runs every 100 ms while playing.
   */
  private val timingsRunnable: Runnable = Runnable {
    getCurrentVerse()?.let { currentVerse ->
      if (currentVerse != previousCurrentVerse) {
        previousCurrentVerse = currentVerse
        bibleRefChangeListener?.onBibleRefChanged(currentVerse)
      }
    }
    checkStartPollingTimings()
  }
  
  init {
    exoPlayer.addListener(PlayerListener())
  }
  
  /**
   * Look through available data to determine the verse that's currently playing
   */
  fun getCurrentVerse(): BibleRef? {
    // Returns null until a chapter is set and its timings have been parsed.
    val chapterRef = currentChapter ?: return null
    
    val timings: List<AudioTiming> = timingsMap[chapterRef.absoluteChapterNum] ?: return null
    
    if (timings.isEmpty()) {
      return null
    }
    
    // Picks the last verse whose start is at or before the position; before the first timing it
    // falls back to the first verse. Example: timings 0, 4000, 9000 at position 5000 give the
    // second verse. This assumes the list is sorted by timing.
    return (timings.takeWhile { audioTimings ->
      this.currentPosition >= audioTimings.timing
    }.lastOrNull()?.ref ?: timings.first().ref)
  }
  
  /**
   * Add the [timingsData] to the timings map
   */
  fun addTimingsDataForChapter(timingsData: List<AudioTiming>) {
    if (timingsData.isNotEmpty()) {
      // All timings are filed under the chapter of the first entry, replacing any earlier list for
      // that chapter.
      val chapterRef = timingsData[0].ref
      val key = chapterRef.absoluteChapterNum
      CedarLog.d(TAG, "Adding audio timings for ${chapterRef.humanReadableChapter}")
      timingsMap[key] = timingsData
    }
  }
  
  /**
   * Initializes the player in the paused state
   */
  fun prepare(startingRef: BibleRef) {
    preparePlayback(startingRef, playWhenReady = false)
  }
  
  /**
   * Initializes the player and starts [play]
   */
  fun play(startingRef: BibleRef) {
    preparePlayback(startingRef, playWhenReady = true)
  }
  
  /**
   * Seeks to the timing of the current chapter ref within the loaded timings.
   */
  fun seekToCurrentVerse() {
    // Throws if called before any chapter has been prepared.
    val currentChapterRef = currentChapter!!
    val timing = getTimingForVerse(currentChapterRef)
    exoPlayer.seekTo(timing)
  }
  
  fun skipToPreviousVerse() {
    val currentVerse = getCurrentVerse()
    val verseBefore = currentVerse?.let { bibleRefNavigator.getVerseBefore(it) }
    
    CedarLog.d(TAG, "Skipping to previous verse -> $verseBefore")
    
    if (currentVerse == null) {
      return
    }
    
    when {
      // With no earlier verse in the Bible, restarts the current audio from the beginning.
      verseBefore == null -> exoPlayer.seekTo(0)
      verseBefore.isSameChapterAs(currentVerse) -> {
        val timing = getTimingForVerse(verseBefore)
        exoPlayer.seekTo(timing)
      }
      else -> {
        // A verse in another chapter needs new audio, so playback is rebuilt starting there.
        play(verseBefore)
      }
    }
  }
  
  fun skipToNextVerse() {
    val currentVerse = getCurrentVerse()
    val verseAfter = currentVerse?.let { bibleRefNavigator.getVerseAfter(it) }
    
    CedarLog.d(TAG, "Skipping to next verse -> $verseAfter")
    
    if (currentVerse != null && verseAfter != null) {
      if (verseAfter.isSameChapterAs(currentVerse)) {
        val timing = getTimingForVerse(verseAfter)
        exoPlayer.seekTo(timing)
      } else {
        play(verseAfter)
      }
    }
  }
  
  //
  ///////////
  ////// PRIVATE HELPERS
  ///////////
  //
  
  private fun BibleRef.isSameChapterAs(otherRef: BibleRef): Boolean {
    return (this.book == otherRef.book && this.chapter == otherRef.chapter)
  }
  
  private fun BibleRef.toMediaSource(): ProgressiveMediaSource {
    val uri = audioUrlProvider.getChapterAudioUrlForBibleRef(
      ref = this,
      qualitySlug = quality.slug,
      voiceSlug = voice!!.slug
    )
    
    val mediaItem = MediaItem.Builder()
      .setUri(uri)
      .setMediaId(verseId)
      .build()
    
    return progressiveMediaSourceFactory.createMediaSource(mediaItem)
  }
  
  private fun getTimingForVerse(ref: BibleRef): Long {
    return (timingsMap[ref.absoluteChapterNum]
      ?.firstOrNull { timingData -> (timingData.ref.verseId == ref.verseId) }
      ?.timing) ?: return 0
  }
  
  /**
   * Add the chapter that comes next to the playlist
   */
  private fun addNextChapterToPlaylist() {
    // Does nothing after the last chapter, where there is no next chapter.
    lastChapterInPlaylist.nextChapter?.let { chapterAfter ->
      CedarLog.d(TAG, "Adding to playlist: ${chapterAfter.humanReadable}")
      appendToPlaylist(chapterAfter.toMediaSource())
      lastChapterInPlaylist = chapterAfter
    }
  }
  
  private fun preparePlayback(startingRef: BibleRef, playWhenReady: Boolean) {
    // Without a voice no audio URL can be built, so preparing is silently skipped.
    if (voice == null) {
      return
    }
    
    CedarLog.d(TAG, "Preparing playback for ${startingRef.humanReadable}")
    
    currentChapter = startingRef
    
    // The playlist restarts at the starting chapter, so the next chapter is queued relative to it.
    lastChapterInPlaylist = startingRef
    preparePlaybackForMediaSource(mediaSource = startingRef.toMediaSource(), playWhenReady)
    
    addNextChapterToPlaylist()
  }
  
  private fun checkStartPollingTimings() {
    if (isPlaying) {
      // Each playing-state change and each poll posts another callback; repeated true states can
      // queue overlapping polls.
      timingsHandler.postDelayed(timingsRunnable, TIMECODE_POLL_MS)
    }
  }
}
