package com.lanmetra.esv.audio.playback

import android.content.Context
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * A facade for [ExoPlayer] that encapsulates its accessors/setters and applies the stored
 * settings when the player is created.
 *
 * @param context The Android context.
 * @param mediaSourceFactory The media source factory used by the player.
 */
open class ExoPlayerFacade @Inject constructor(
    @ApplicationContext context: Context,
    mediaSourceFactory: DefaultMediaSourceFactory
) {
    /**
     * A single concatenating source is reused across calls, so appendToPlaylist can grow the
     * playlist the player is already playing without calling setMediaSource again.
     */
    private val mediaSource = ConcatenatingMediaSource()

    /**
     * Created lazily on first access, so the property setters below reach this block only after
     * their fields are set; the block then applies the stored repeat mode, volume and speed to the
     * new player.
     */
    val exoPlayer: ExoPlayer by lazy {
        SimpleExoPlayer.Builder(context)
            .setMediaSourceFactory(mediaSourceFactory)
            .build()
            .apply {
                repeatMode = this@ExoPlayerFacade.repeatMode
                audioComponent?.volume = this@ExoPlayerFacade.volume
                playbackParameters = PlaybackParameters(speed)
                // Passing true lets the player manage audio focus itself, pausing when another app
                // takes focus.
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(C.CONTENT_TYPE_SPEECH)
                        .setUsage(C.USAGE_MEDIA)
                        .build(),
                    true
                )
                // Pauses playback when the audio output becomes noisy, such as when headphones are
                // unplugged.
                setHandleAudioBecomingNoisy(true)
            }
    }

    val isPlaying get() = exoPlayer.isPlaying

    /** The speed of playing the audio, float > 0.0. */
    var speed: Float = 1f
        set(value) {
            // The field is stored before touching the player, so the value still applies if this
            // access is what creates the player.
            field = value
            exoPlayer.playbackParameters = PlaybackParameters(value)
        }

    /** The volume of the player, float 0 to 1. */
    var volume: Float = 1f
        set(value) {
            field = value
            // The volume is only set when the player exposes an audio component; the field keeps
            // the value either way.
            exoPlayer.audioComponent?.volume = value
        }

    /** The player's repeat mode. */
    var repeatMode: Int = Player.REPEAT_MODE_OFF
        set(value) {
            field = value

            exoPlayer.repeatMode = value
        }

    val currentPosition
        get() = exoPlayer.currentPosition

    /**
     * Replaces the playlist with [mediaSource] and prepares [exoPlayer], starting playback once
     * ready if [playWhenPrepared] is set.
     */
    protected fun preparePlaybackForMediaSource(
        mediaSource: ProgressiveMediaSource,
        playWhenPrepared: Boolean
    ) {
        // The concatenating source is cleared and refilled before setMediaSource, so the player
        // only ever sees the single new item from this call.
        exoPlayer.apply {
            // Start off fresh
            this@ExoPlayerFacade.mediaSource.clear()
            this@ExoPlayerFacade.mediaSource.addMediaSource(mediaSource)

            // If the caller wished to start playing immediately, then do so.
            this.playWhenReady = playWhenPrepared

            setMediaSource(this@ExoPlayerFacade.mediaSource)

            // Prime the player.
            prepare()
        }
    }

    /**
     * Appends a source to the player's playlist.
     *
     * @param mediaSource The media source to append.
     */
    protected fun appendToPlaylist(mediaSource: ProgressiveMediaSource) {
        this.mediaSource.addMediaSource(mediaSource)
    }

    /** Pauses playback. */
    fun pause() {
        // Checking playWhenReady here, and isPlaying in resume, makes pause and resume no-ops when
        // the player is already in the requested state.
        if (exoPlayer.playWhenReady) {
            exoPlayer.pause()
        }
    }

    /** Resumes playback. */
    fun resume() {
        if (!isPlaying) {
            exoPlayer.play()
        }
    }

    /**
     * Reading exoPlayer here creates the player if it was never used, only to release it
     * immediately.
     */
    open fun release() = exoPlayer.release()
}
