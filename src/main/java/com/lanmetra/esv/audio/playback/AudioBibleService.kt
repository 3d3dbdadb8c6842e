/*
 * Plays Bible audio through the injected player and exposes it as a media session, so that system
 * controls, browser clients and the notification can drive it. onCreate builds the session and
 * attaches the player's ExoPlayer to it through a MediaSessionConnector, with a verse-based queue
 * navigator and a preparer. A controller starts playback by asking to prepare or play a media id,
 * which is parsed as a verse id and passed to the player. When the player reports a new verse, the
 * service stores it, publishes its id in the session extras, and refreshes the metadata and the
 * notification. Player state events and notification callbacks move the service into and out of
 * the foreground, and isForegroundService tracks which one it is in.
 */
package com.lanmetra.esv.audio.playback

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.media.MediaBrowserServiceCompat

import com.telvebex.bibleref.BibleRef
import com.telvebex.logging.CedarLog
import com.google.android.exoplayer2.ControlDispatcher
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.lanmetra.esv.audio.AudioNotificationManager
import com.lanmetra.esv.audio.AudioSettings
import com.lanmetra.esv.audio.data.voices.AudioVoicesRepository
import com.lanmetra.esv.audio.domain.interactor.voices.GetPreferredAudioVoiceUseCase

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first

/**
 * Hilt injects the four fields during super.onCreate(), so they are ready for the rest of
 * onCreate. The class registers itself as the player's verse-change listener.
 */
@AndroidEntryPoint(MediaBrowserServiceCompat::class)
class AudioBibleService : Hilt_AudioBibleService(), AudioBiblePlayer.OnBibleRefChangeListener {

    @Inject
    lateinit var audioPlayer: AudioBiblePlayer

    @Inject
    lateinit var audioSettings: AudioSettings

    @Inject
    lateinit var audioVoicesRepo: AudioVoicesRepository

    @Inject
    lateinit var getPreferredAudioVoice: GetPreferredAudioVoiceUseCase

    private lateinit var mediaSession: MediaSessionCompat
    private var mediaSessionConnector: MediaSessionConnector? = null

    private lateinit var queueNavigator: AudioBibleQueueNavigator
    private lateinit var notificationManager: AudioNotificationManager

    /**
     * SupervisorJob keeps a failing skip or collection coroutine from cancelling the others, and
     * the Main dispatcher keeps session and notification updates on the main thread. onDestroy
     * cancels all of them.
     */
    private val serviceJob = SupervisorJob()
    private val serviceScope = CoroutineScope(Dispatchers.Main + serviceJob)

    /**
     * This is null until the first verse change, so metadata titles are null and queue titles are
     * "" until then.
     */
    private var currentVerse: BibleRef? = null

    /**
     * This guards startForeground so it runs once per foreground period. It is set in
     * onNotificationPosted and cleared when playback pauses or the notification is cancelled.
     */
    private var isForegroundService = false

    private val playerListener = PlayerEventListener()

    companion object {
        private const val AUDIO_SERVICE_BROWSER_ROOT_ID = "AUDIO_SERVICE_BROWSER_ROOT_ID"
        private const val TAG = "AudioService"

        // Controllers read the current verse's verseId from the session extras under this key.
        const val AUDIO_SERVICE_CURRENT_VERSE = "current_verse"
    }

    override fun onCreate() {
        super.onCreate()

        // Build a PendingIntent that launches the app, if it has a launch intent.
        val sessionActivityPendingIntent =
            packageManager?.getLaunchIntentForPackage(packageName)?.let { sessionIntent ->
                PendingIntent.getActivity(this, 0, sessionIntent, PendingIntent.FLAG_IMMUTABLE)
            }

        mediaSession = MediaSessionCompat(this, TAG).apply {
            // This hands the service's browser clients this session's token, so any client that
            // connects can build a controller for it.
            setSessionToken(sessionToken)
            setSessionActivity(sessionActivityPendingIntent)
            isActive = true
        }

        notificationManager = AudioNotificationManager(
            this,
            mediaSession.sessionToken,
            PlayerNotificationListener()
        )

        // The navigator takes over skip next and skip previous, so it has to exist before the
        // connector is configured with it.
        queueNavigator = AudioBibleQueueNavigator(mediaSession)

        // ExoPlayer will manage the MediaSession for us.
        val connector = MediaSessionConnector(mediaSession).apply {
            setPlayer(audioPlayer.exoPlayer)
            setPlaybackPreparer(AudioPlaybackPreparer())
            setQueueNavigator(queueNavigator)

            // Skip next and skip previous are not in this mask; the queue navigator handles them.
            setEnabledPlaybackActions(
                (PlaybackStateCompat.ACTION_STOP
                        or PlaybackStateCompat.ACTION_PAUSE
                        or PlaybackStateCompat.ACTION_PLAY
                        or PlaybackStateCompat.ACTION_REWIND
                        or PlaybackStateCompat.ACTION_FAST_FORWARD
                        or PlaybackStateCompat.ACTION_SEEK_TO
                        or PlaybackStateCompat.ACTION_PLAY_PAUSE
                        or PlaybackStateCompat.ACTION_SET_REPEAT_MODE
                        or PlaybackStateCompat.ACTION_SET_SHUFFLE_MODE
                        or PlaybackStateCompat.ACTION_SET_PLAYBACK_SPEED)
            )
        }
        mediaSessionConnector = connector

        audioPlayer.exoPlayer.addListener(playerListener)
        audioPlayer.bibleRefChangeListener = this
        // This blocks the main thread until the first stored speed arrives. It is read once, so
        // the service does not apply later changes to the setting.
        audioPlayer.speed = runBlocking { audioSettings.playbackSpeed.first() }

        serviceScope.launch {
            // A null voice leaves the previous one in place.
            getPreferredAudioVoice().collect { voice -> voice?.let { audioPlayer.voice = it } }
        }

        // Now that our service is ready, show a basic notification that the ExoPlayer will use in foreground
        notificationManager.showNotificationForPlayer(audioPlayer.exoPlayer)
    }

    override fun onDestroy() {
        mediaSession.apply {
            isActive = false
            release()
        }

        // Cancelling the job stops the voice collection and any skip that is still running.
        serviceJob.cancel()

        audioPlayer.exoPlayer.removeListener(playerListener)
        audioPlayer.release()
    }

    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?
    ): BrowserRoot {
        // Every client gets the same root with no extras, and onLoadChildren sends an empty list,
        // so browsing yields no items.
        return BrowserRoot(AUDIO_SERVICE_BROWSER_ROOT_ID, null)
    }

    override fun onLoadChildren(
        parentId: String,
        result: Result<MutableList<MediaBrowserCompat.MediaItem>>
    ) {
        result.sendResult(mutableListOf())
    }

    /*
     * Pushes the current verse and voice to the media session and refreshes the notification.
     */
    private fun updateMetadataAndNotification() {
        val mediaMetadata = MediaMetadataCompat.Builder().apply {
            putString(MediaMetadataCompat.METADATA_KEY_TITLE, currentVerse?.humanReadable)
            putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, currentVerse?.humanReadable)
            // This throws NullPointerException if no voice has been set yet, so a verse change
            // must come after the voice collection has produced a voice.
            val voice = audioPlayer.voice!!
            putString(MediaMetadataCompat.METADATA_KEY_ARTIST, voice.name)
            putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, voice.name)
        }

        mediaSession.setMetadata(mediaMetadata.build())
        // This republishes the queue, so getMediaDescription runs again and picks up the new
        // currentVerse.
        queueNavigator.onTimelineChanged(audioPlayer.exoPlayer)

        notificationManager.updateNotification()
    }

    /**
     * AudioBiblePlayer calls this when playback moves to another verse. It is logged, then passed
     * to the same path the skip handlers use.
     */
    override fun onBibleRefChanged(ref: BibleRef) {
        CedarLog.d("esv-audio-player", "onBibleRefChanged -> ${ref.humanReadable}")
        updateCurrentVerse(ref)
    }

    private fun updateCurrentVerse(ref: BibleRef) {
        currentVerse = ref
        // Extras are replaced, not merged, so the bundle only ever holds the latest verse id.
        mediaSession.setExtras(bundleOf(AUDIO_SERVICE_CURRENT_VERSE to ref.verseId))
        updateMetadataAndNotification()
    }

    /**
     * Instead of moving between timeline windows, the skip handlers step the player one verse in a
     * coroutine. They then read back the verse it landed on and publish it; if there is no current
     * verse, the session is left unchanged.
     */
    inner class AudioBibleQueueNavigator(mediaSession: MediaSessionCompat) : TimelineQueueNavigator(mediaSession) {

        override fun onSkipToPrevious(player: Player, controlDispatcher: ControlDispatcher) {
            serviceScope.launch {
                audioPlayer.skipToPreviousVerse()
                audioPlayer.getCurrentVerse()?.let {
                    updateCurrentVerse(it)
                }
            }
        }

        override fun onSkipToNext(player: Player, controlDispatcher: ControlDispatcher) {
            serviceScope.launch {
                audioPlayer.skipToNextVerse()
                audioPlayer.getCurrentVerse()?.let {
                    updateCurrentVerse(it)
                }
            }
        }

        /**
         * windowIndex is ignored, so every queue entry gets the same description: the current
         * verse and the voice name.
         */
        override fun getMediaDescription(player: Player, windowIndex: Int): MediaDescriptionCompat {
            return MediaDescriptionCompat.Builder().run {
                setTitle(currentVerse?.humanReadable ?: "")
                val voice = audioPlayer.voice!!
                setSubtitle(voice.name)
                // Duration is unknown
                setExtras(bundleOf(MediaMetadataCompat.METADATA_KEY_DURATION to -1))
                build()
            }
        }
    }

    inner class AudioPlaybackPreparer : MediaSessionConnector.PlaybackPreparer {

        /**
         * playWhenReady is not forwarded; play(ref) alone decides whether audio starts. If the id
         * does not parse, the error is logged and nothing plays.
         */
        override fun onPrepareFromMediaId(mediaId: String, playWhenReady: Boolean, extras: Bundle?) {
            serviceScope.launch {
                try {
                    val ref = BibleRef.fromVerseId(mediaId)
                    CedarLog.d("esv-audio-player", "Requested playback for ${ref.humanReadable}")
                    audioPlayer.play(ref)
                } catch (ex: IllegalArgumentException) {
                    CedarLog.e("esv-audio-player", "Could not play requested audio: $mediaId")
                    CedarLog.e(ex)
                }
            }
        }

        /**
         * Only the media-id actions are advertised below, so search, URI and plain prepare
         * requests land in these empty handlers.
         */
        override fun onPrepareFromSearch(query: String, playWhenReady: Boolean, extras: Bundle?) {
        }

        override fun onPrepareFromUri(uri: Uri, playWhenReady: Boolean, extras: Bundle?) {
        }

        override fun onPrepare(playWhenReady: Boolean) {
        }

        override fun getSupportedPrepareActions(): Long =
            (PlaybackStateCompat.ACTION_PREPARE_FROM_MEDIA_ID
                    or PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID)

        override fun onCommand(
            player: Player,
            controlDispatcher: ControlDispatcher,
            command: String,
            extras: Bundle?,
            cb: ResultReceiver?
        ): Boolean {
            // Returning true marks every custom command as handled, even though none of them does
            // anything.
            return true
        }
    }

    private inner class PlayerNotificationListener :
        PlayerNotificationManager.NotificationListener {
        override fun onNotificationPosted(
            notificationId: Int,
            notification: Notification,
            ongoing: Boolean
        ) {
            // The service starts itself first so that it keeps running after browser clients
            // unbind, then promotes itself with the posted notification. Both steps happen only
            // the first time an ongoing notification is posted.
            if (ongoing && !isForegroundService) {
                ContextCompat.startForegroundService(
                    applicationContext,
                    Intent(applicationContext, this@AudioBibleService.javaClass)
                )

                startForeground(notificationId, notification)
                isForegroundService = true
            }
        }
        override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
            // Passing true also removes the notification, and stopSelf then ends the service, for
            // example when the user dismisses it.
            stopForeground(true)
            isForegroundService = false
            stopSelf()
        }
    }

    private inner class PlayerEventListener : Player.Listener {

        /**
         * Buffering or ready shows the notification, and ready while paused also leaves the
         * foreground. Idle and ended hide the notification. For example, (false, STATE_READY)
         * shows the notification and clears isForegroundService.
         */
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                Player.STATE_BUFFERING,
                Player.STATE_READY -> {
                    notificationManager.showNotificationForPlayer(audioPlayer.exoPlayer)
                    if (playbackState == Player.STATE_READY) {
                        if (!playWhenReady) {
                            // If playback is paused we remove the foreground state which allows the
                            // notification to be dismissed.
                            stopForeground(false)
                            isForegroundService = false
                        }
                    }
                }
                else -> {
                    notificationManager.hideNotification()
                }
            }
        }

        override fun onPlayerError(error: ExoPlaybackException) {
            // The same message is shown for every playback error, whatever its cause.
            Toast.makeText(
                applicationContext,
                "Unable to play audio. Are you connected to the Internet?",
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
