// Stand-in for ExoPlayer's extension-mediasession at the 2.14 API, which is not served at 2.14.2.
// Only the members the app calls, with the behaviour they rely on.
package com.google.android.exoplayer2.ext.mediasession

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.google.android.exoplayer2.ControlDispatcher
import com.google.android.exoplayer2.DefaultControlDispatcher
import com.google.android.exoplayer2.Player

/**
 * Connects a [MediaSessionCompat] to a [Player]: session commands (play, pause, stop, seek, speed,
 * skip, play from media id) reach the player, the [PlaybackPreparer] and the [QueueNavigator], and
 * the player's state is published as the session's [PlaybackStateCompat].
 */
class MediaSessionConnector(val mediaSession: MediaSessionCompat) {

    /** Receives custom commands sent to the session. */
    interface CommandReceiver {
        fun onCommand(
            player: Player,
            controlDispatcher: ControlDispatcher,
            command: String,
            extras: Bundle?,
            cb: ResultReceiver?
        ): Boolean
    }

    /** Prepares media on request of the session (only play/prepare from a media id here). */
    interface PlaybackPreparer : CommandReceiver {
        fun getSupportedPrepareActions(): Long
        fun onPrepare(playWhenReady: Boolean)
        fun onPrepareFromMediaId(mediaId: String, playWhenReady: Boolean, extras: Bundle?)
        fun onPrepareFromSearch(query: String, playWhenReady: Boolean, extras: Bundle?)
        fun onPrepareFromUri(uri: Uri, playWhenReady: Boolean, extras: Bundle?)
    }

    /** Handles the queue and the skip commands. */
    interface QueueNavigator : CommandReceiver {
        fun getSupportedQueueNavigatorActions(player: Player): Long
        fun onTimelineChanged(player: Player)
        fun onCurrentWindowIndexChanged(player: Player)
        fun getActiveQueueItemId(player: Player?): Long
        fun onSkipToPrevious(player: Player, controlDispatcher: ControlDispatcher)
        fun onSkipToQueueItem(player: Player, controlDispatcher: ControlDispatcher, id: Long)
        fun onSkipToNext(player: Player, controlDispatcher: ControlDispatcher)
    }

    private val controlDispatcher: ControlDispatcher = DefaultControlDispatcher()
    private val playerListener = PlayerListener()
    private var player: Player? = null
    private var playbackPreparer: PlaybackPreparer? = null
    private var queueNavigator: QueueNavigator? = null
    private var enabledPlaybackActions: Long = DEFAULT_PLAYBACK_ACTIONS

    init {
        mediaSession.setCallback(SessionCallback(), Handler(Looper.myLooper() ?: Looper.getMainLooper()))
    }

    /**
     * ExoPlayer's connector also requires the player to use the connector's looper and refreshes
     * the session metadata here. This stub does neither, so the metadata waits for the first
     * player event.
     */
    fun setPlayer(player: Player?) {
        this.player?.removeListener(playerListener)
        this.player = player
        player?.addListener(playerListener)
        invalidateMediaSessionPlaybackState()
        player?.let { queueNavigator?.onTimelineChanged(it) }
    }

    fun setPlaybackPreparer(playbackPreparer: PlaybackPreparer?) {
        this.playbackPreparer = playbackPreparer
        invalidateMediaSessionPlaybackState()
    }

    fun setQueueNavigator(queueNavigator: QueueNavigator?) {
        this.queueNavigator = queueNavigator
    }

    fun setEnabledPlaybackActions(enabledPlaybackActions: Long) {
        this.enabledPlaybackActions = enabledPlaybackActions and ALL_PLAYBACK_ACTIONS
        invalidateMediaSessionPlaybackState()
    }

    /** Publishes the player's state, position and speed with the actions now available. */
    fun invalidateMediaSessionPlaybackState() {
        val player = player
        val builder = PlaybackStateCompat.Builder()
        if (player == null) {
            builder.setActions(0).setState(PlaybackStateCompat.STATE_NONE, 0, 0f)
            mediaSession.setPlaybackState(builder.build())
            return
        }
        val state = when {
            player.playerError != null -> PlaybackStateCompat.STATE_ERROR
            player.playbackState == Player.STATE_BUFFERING ->
                if (player.playWhenReady) PlaybackStateCompat.STATE_BUFFERING else PlaybackStateCompat.STATE_PAUSED
            player.playbackState == Player.STATE_READY ->
                if (player.playWhenReady) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED
            player.playbackState == Player.STATE_ENDED -> PlaybackStateCompat.STATE_STOPPED
            else -> PlaybackStateCompat.STATE_NONE
        }
        // ExoPlayer's connector adds seek only while the current window is seekable; here every
        // enabled action is published in every player state.
        var actions = enabledPlaybackActions or (playbackPreparer?.getSupportedPrepareActions() ?: 0L)
        queueNavigator?.let { actions = actions or it.getSupportedQueueNavigatorActions(player) }
        // No buffered position is set, unlike in ExoPlayer's connector.
        builder.setActions(actions)
            .setActiveQueueItemId(queueNavigator?.getActiveQueueItemId(player) ?: MediaSessionCompat.QueueItem.UNKNOWN_ID.toLong())
            .setState(state, player.currentPosition, player.playbackParameters.speed)
        mediaSession.setPlaybackState(builder.build())
    }

    /**
     * Publishes the description of the current window (the active queue item) as the session's
     * metadata, as the extension's default metadata provider does.
     */
    fun invalidateMediaSessionMetadata() {
        val player = player ?: return
        val navigator = queueNavigator as? TimelineQueueNavigator ?: return
        if (player.currentTimeline.isEmpty) return
        val description = navigator.getMediaDescription(player, player.currentWindowIndex)
        // ExoPlayer's default metadata provider also copies the media id, description, icons and
        // duration; only the title and subtitle are set here.
        mediaSession.setMetadata(
            MediaMetadataCompat.Builder()
                .putText(MediaMetadataCompat.METADATA_KEY_TITLE, description.title)
                .putText(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, description.title)
                .putText(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, description.subtitle)
                .build()
        )
    }

    private inner class PlayerListener : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) {
            if (events.contains(Player.EVENT_TIMELINE_CHANGED)) {
                queueNavigator?.onTimelineChanged(player)
            } else if (events.contains(Player.EVENT_POSITION_DISCONTINUITY)) {
                queueNavigator?.onCurrentWindowIndexChanged(player)
            }
            invalidateMediaSessionPlaybackState()
            invalidateMediaSessionMetadata()
        }
    }

    private inner class SessionCallback : MediaSessionCompat.Callback() {
        /**
         * ExoPlayer's connector ignores a session command whose action is not enabled. These
         * callbacks dispatch regardless of setEnabledPlaybackActions or the preparer's supported
         * actions.
         */
        override fun onPlay() {
            val player = player ?: return
            if (player.playbackState == Player.STATE_IDLE) {
                playbackPreparer?.onPrepare(true) ?: controlDispatcher.dispatchPrepare(player)
            } else if (player.playbackState == Player.STATE_ENDED) {
                controlDispatcher.dispatchSeekTo(player, player.currentWindowIndex, 0)
            }
            controlDispatcher.dispatchSetPlayWhenReady(player, true)
        }

        override fun onPause() {
            player?.let { controlDispatcher.dispatchSetPlayWhenReady(it, false) }
        }

        override fun onStop() {
            player?.let { controlDispatcher.dispatchStop(it, true) }
        }

        override fun onSeekTo(pos: Long) {
            player?.let { controlDispatcher.dispatchSeekTo(it, it.currentWindowIndex, pos) }
        }

        override fun onSetPlaybackSpeed(speed: Float) {
            player?.let {
                controlDispatcher.dispatchSetPlaybackParameters(it, it.playbackParameters.withSpeed(speed))
            }
        }

        override fun onPrepare() {
            playbackPreparer?.onPrepare(false)
        }

        override fun onPrepareFromMediaId(mediaId: String, extras: Bundle?) {
            playbackPreparer?.onPrepareFromMediaId(mediaId, false, extras)
        }

        override fun onPlayFromMediaId(mediaId: String, extras: Bundle?) {
            playbackPreparer?.onPrepareFromMediaId(mediaId, true, extras)
        }

        override fun onSkipToNext() {
            player?.let { queueNavigator?.onSkipToNext(it, controlDispatcher) }
        }

        override fun onSkipToPrevious() {
            player?.let { queueNavigator?.onSkipToPrevious(it, controlDispatcher) }
        }

        override fun onSkipToQueueItem(id: Long) {
            player?.let { queueNavigator?.onSkipToQueueItem(it, controlDispatcher, id) }
        }

        override fun onCommand(command: String, extras: Bundle?, cb: ResultReceiver?) {
            val player = player ?: return
            if (playbackPreparer?.onCommand(player, controlDispatcher, command, extras, cb) != true) {
                queueNavigator?.onCommand(player, controlDispatcher, command, extras, cb)
            }
        }
    }

    companion object {
        const val DEFAULT_PLAYBACK_ACTIONS: Long =
            PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_PLAY or
                PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_STOP or
                PlaybackStateCompat.ACTION_SEEK_TO or PlaybackStateCompat.ACTION_SET_PLAYBACK_SPEED
        private const val ALL_PLAYBACK_ACTIONS: Long =
            DEFAULT_PLAYBACK_ACTIONS or PlaybackStateCompat.ACTION_REWIND or
                PlaybackStateCompat.ACTION_FAST_FORWARD or PlaybackStateCompat.ACTION_SET_REPEAT_MODE or
                PlaybackStateCompat.ACTION_SET_SHUFFLE_MODE
    }
}
