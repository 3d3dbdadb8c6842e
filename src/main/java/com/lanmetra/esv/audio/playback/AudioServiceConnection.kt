/*
 * Connects the app to the audio Bible playback service through a media browser and exposes
 * connection status, the verse being read and a simplified playback state as state flows. The
 * browser starts connecting as soon as the object is built. Once the connection callback fires, it
 * creates a media controller whose callback copies the session's playback state and current-verse
 * extras into the flows. play either resumes a paused session or records the new reference, marks
 * it buffering and starts it, waiting for the connection first when needed. The other commands go
 * straight to the controller's transport controls and do nothing until a connection exists.
 */
package com.lanmetra.esv.audio.playback

import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.telvebex.bibleref.BibleRef
import com.telvebex.logging.CedarLog
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect

class AudioServiceConnection @Inject constructor(@ApplicationContext private val context: Context) {

    private companion object {
        const val TAG = "esv-audio"
    }

    /**
     * A supervisor job, so a failing connect-and-play collector does not cancel the scope; release
     * cancels its children.
     */
    private val connectionJob = SupervisorJob()
    /**
     * Collectors launched here run on the main thread.
     */
    private val connectionScope = CoroutineScope(Dispatchers.Main + connectionJob)

    /**
     * Null until play is called or the service reports a current verse in its extras.
     */
    private val _audioBibleRef = MutableStateFlow<BibleRef?>(null)
    val audioBibleRef: StateFlow<BibleRef?> = _audioBibleRef.asStateFlow()

    private val _isConnected = MutableStateFlow<Boolean>(false)
    val isConnected: StateFlow<Boolean> = _isConnected.asStateFlow()

    private val _playbackState = MutableStateFlow(AudioPlaybackState.STOPPED)
    val playbackState: StateFlow<AudioPlaybackState> = _playbackState.asStateFlow()

    /**
     * Must be initialised before mediaBrowser, which receives it in its constructor; property
     * initialisers run in declaration order.
     */
    private val audioServiceConnectionCallback = AudioServiceConnectionCallback(context)
    private val mediaBrowser: MediaBrowserCompat =
            MediaBrowserCompat(
                            context,
                            ComponentName(context, AudioBibleService::class.java),
                            audioServiceConnectionCallback,
                            null
                    )
                    .also { mediaBrowser ->
                        CedarLog.d(TAG, "AudioServiceConnection -> creating mediaBrowser")
                        // Connecting here starts a connection attempt as soon as the object is
                        // built, before any play call.
                        mediaBrowser.connect()
                    }
    /**
     * Null until the first onConnected; nothing here resets it to null.
     */
    private var mediaController: MediaControllerCompat? = null
    /**
     * Null before the first connection, so pause, stop, skip and speed calls then return null and
     * have no effect.
     */
    val transportControls: MediaControllerCompat.TransportControls?
        get() = mediaController?.transportControls

    /**
     * For example, in the PAUSED state play(ref) resumes whatever was paused and ignores ref; in
     * any other state ref becomes the current reference and the state turns BUFFERING before the
     * session confirms it.
     */
    fun play(ref: BibleRef) {

        CedarLog.d(TAG, "AudioServiceConnection.play")

        if (playbackState.value == AudioPlaybackState.PAUSED) {

            // resume via transport controls
            CedarLog.d(TAG, "    isPaused -> playing via transport controls")
            if (transportControls == null) CedarLog.d(TAG, "    transport controls are null")
            transportControls?.play()
        } else {

            CedarLog.d(TAG, "    not paused")

            // set current bible reference and update state to buffering
            _audioBibleRef.value = ref
            // Set ahead of the session; the controller callback overwrites it once the session
            // reports its real state.
            _playbackState.value = AudioPlaybackState.BUFFERING

            if (mediaBrowser.isConnected) {
                // already connected, play via transport controls
                CedarLog.d(
                                TAG,
                                "    mediaBrowser is connected -> playing via transport controls"
                        )
                if (transportControls == null) CedarLog.d(TAG, "    transport controls are null")
                // The reference's verse id is passed as the media id the service plays from.
                transportControls?.playFromMediaId(ref.verseId, null)
            } else {
                // connect and then play
                CedarLog.d(TAG, "    mediaBrowser not connected -> connecting and playing...")
                connectAndPlay(ref)
            }
        }
    }

    /**
     * Starts a collector that waits for isConnected to turn true, plays ref once and cancels
     * itself, then asks the browser to connect.
     */
    private fun connectAndPlay(ref: BibleRef) {
        // connect to the media browser and then play the audio once connected
        var onConnectJob: Job? = null
        onConnectJob =
                connectionScope.launch {
                    // A StateFlow emits its current value first, so if isConnected is already true
                    // the play call happens at once.
                    this@AudioServiceConnection.isConnected.collect { isConnected ->
                        if (isConnected) {
                            CedarLog.d(TAG, "Connected. Playing via transport controls.")
                            transportControls?.playFromMediaId(ref.verseId, null)
                            // Cancelling ends the collector, so later reconnections do not replay
                            // the same reference.
                            onConnectJob?.cancel()
                        }
                    }
                }
        // Connecting while already connecting or suspended makes MediaBrowserCompat throw, so the
        // browser is reset and connected again in that case.
        try {
            mediaBrowser.connect()
        } catch (e: IllegalStateException) {
            CedarLog.d(TAG, "    mediaBrowser busy -> reconnecting")
            mediaBrowser.disconnect()
            mediaBrowser.connect()
        }
    }

    fun pause() = transportControls?.pause()

    fun stop() = transportControls?.stop()

    fun previousVerse() = transportControls?.skipToPrevious()

    fun nextVerse() = transportControls?.skipToNext()

    fun setPlaybackSpeed(speed: Float) = transportControls?.setPlaybackSpeed(speed)

    /**
     * Sets the flows directly rather than waiting for callbacks, so observers see disconnected and
     * stopped at once.
     */
    fun disconnect() {
        CedarLog.d(TAG, "AudioServiceConnection.disconnect")

        mediaBrowser.disconnect()
        _isConnected.value = false
        _playbackState.value = AudioPlaybackState.STOPPED
    }

    fun release() {
        CedarLog.d(TAG, "AudioServiceConnection.release")
        // Only cancels coroutines such as pending connect-and-play collectors; the browser is not
        // disconnected here, which is what disconnect does.
        connectionJob.cancelChildren()
    }

    private inner class AudioServiceConnectionCallback(private val context: Context) :
            MediaBrowserCompat.ConnectionCallback() {

        /**
         * The session token is only usable once connected; the controller and its callback are set
         * up before the flag turns true, so a waiting connectAndPlay finds transportControls
         * ready.
         */
        override fun onConnected() {
            mediaController = MediaControllerCompat(context, mediaBrowser.sessionToken).apply {
                registerCallback(MediaControllerCallback())
            }
            _isConnected.value = true
        }

        override fun onConnectionSuspended() {
            _isConnected.value = false
        }

        override fun onConnectionFailed() {
            _isConnected.value = false
        }
    }

    private inner class MediaControllerCallback : MediaControllerCompat.Callback() {

        /**
         * Maps the session's detailed states onto four values: connecting and buffering count as
         * buffering, and error and none count as stopped. Other states, such as skipping to a
         * queue item, are only logged, and they and a null state leave the current value
         * unchanged.
         */
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            val stateName =
                    when (state?.state) {
                        PlaybackStateCompat.STATE_PLAYING -> "playing"
                        PlaybackStateCompat.STATE_PAUSED -> "paused"
                        PlaybackStateCompat.STATE_STOPPED -> "stopped"
                        PlaybackStateCompat.STATE_ERROR -> "error"
                        PlaybackStateCompat.STATE_NONE -> "none"
                        PlaybackStateCompat.STATE_BUFFERING -> "buffering"
                        PlaybackStateCompat.STATE_CONNECTING -> "connecting"
                        PlaybackStateCompat.STATE_SKIPPING_TO_QUEUE_ITEM ->
                                "skipping to queue"
                        else -> "other"
                    }
            CedarLog.d("esv-audio-state", stateName)
            when (state?.state) {
                PlaybackStateCompat.STATE_PLAYING ->
                        _playbackState.value = AudioPlaybackState.PLAYING
                PlaybackStateCompat.STATE_PAUSED ->
                        _playbackState.value = AudioPlaybackState.PAUSED
                PlaybackStateCompat.STATE_CONNECTING,
                PlaybackStateCompat.STATE_BUFFERING ->
                        _playbackState.value = AudioPlaybackState.BUFFERING
                PlaybackStateCompat.STATE_STOPPED,
                PlaybackStateCompat.STATE_ERROR,
                PlaybackStateCompat.STATE_NONE ->
                        _playbackState.value = AudioPlaybackState.STOPPED
            }
        }

        /**
         * The service reports the verse now being read under "current_verse"; if the key is
         * missing, audioBibleRef is left unchanged.
         */
        override fun onExtrasChanged(extras: Bundle?) {
            extras?.getString("current_verse")?.let { currentVerse ->
                val bibleRef = BibleRef.fromVerseId(currentVerse)
                CedarLog.d(TAG, bibleRef.humanReadable)
                _audioBibleRef.value = bibleRef
            }
        }

        /**
         * Reuses the suspended handling, so a destroyed session only marks the connection as lost.
         */
        override fun onSessionDestroyed() {
            audioServiceConnectionCallback.onConnectionSuspended()
        }
    }
}
