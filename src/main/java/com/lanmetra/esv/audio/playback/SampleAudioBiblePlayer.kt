package com.lanmetra.esv.audio.playback

import android.content.Context
import com.telvebex.bibleref.BibleRefRange
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.lanmetra.esv.audio.AudioUrlProvider
import com.lanmetra.esv.audio.AutoDetermineAudioQualityUseCase
import com.lanmetra.esv.audio.domain.model.AudioQuality
import com.lanmetra.esv.audio.domain.model.AudioVoice
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * An audio player that plays back samples of a [BibleRefRange] in a given [AudioVoice], at the
 * [AudioQuality] determined when the player is created.
 *
 * @param progressiveMediaSourceFactory The factory for creating [ProgressiveMediaSource]s that
 * can be provided to [ExoPlayer].
 * @param autoDetermineAudioQualityUseCase Used to determine the quality of audio that will be played
 * back.
 * @param audioUrlProvider Provides the audio URL for a [BibleRefRange].
 */
class SampleAudioBiblePlayer @Inject constructor(
    private val progressiveMediaSourceFactory: ProgressiveMediaSource.Factory,
    private val autoDetermineAudioQualityUseCase: AutoDetermineAudioQualityUseCase,
    @ApplicationContext context: Context,
    mediaSourceFactory: DefaultMediaSourceFactory,
    private val audioUrlProvider: AudioUrlProvider
) : ExoPlayerFacade(context, mediaSourceFactory) {

    /**
     * Quality is decided once per instance; later samples keep using it even if conditions change.
     */
    private val quality = autoDetermineAudioQualityUseCase.execute()

    /**
     * Invoked each time playback reaches STATE_ENDED; the default does nothing.
     */
    var onComplete: () -> Unit = {}

    private val playbackStateListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_ENDED -> {
                    // Notify the caller that playback has finished
                    onComplete()
                }
                else -> {
                    // Ignore the state change
                }
            }
        }
    }

    fun play(refRange: BibleRefRange, voice: AudioVoice) {
        // Removing before adding keeps a single registration, so repeated play calls never fire
        // onComplete more than once per ending.
        exoPlayer.removeListener(playbackStateListener)
        exoPlayer.addListener(playbackStateListener)

        // Every call replaces the previous sample, so only one sample plays at a time.
        preparePlaybackForMediaSource(
            mediaSource = toMediaSource(refRange, voice),
            playWhenPrepared = true
        )
    }

    private fun toMediaSource(
        bibleRefRange: BibleRefRange,
        voice: AudioVoice
    ): ProgressiveMediaSource {
        // The URL is built from the quality slug fixed at construction and the slug of the voice
        // requested for this call.
        val uri = audioUrlProvider.getAudioUrlForBibleRefRange(
            refRange = bibleRefRange,
            qualitySlug = quality.slug,
            voiceSlug = voice.slug
        )
        val mediaItem = MediaItem.fromUri(uri)

        return progressiveMediaSourceFactory.createMediaSource(mediaItem)
    }

    companion object {
        const val TAG = "SampleAudioBiblePlayer"
    }
}
