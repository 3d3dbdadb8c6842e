// Stand-in for ExoPlayer's extension-mediasession at the 2.14 API (see MediaSessionConnector.kt).
package com.google.android.exoplayer2.ext.mediasession

import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.google.android.exoplayer2.ControlDispatcher
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline

/**
 * Publishes the player's timeline as the session queue, one item per window described by
 * [getMediaDescription], and skips between windows.
 */
abstract class TimelineQueueNavigator(private val mediaSession: MediaSessionCompat) :
    MediaSessionConnector.QueueNavigator {

    private var activeQueueItemId = MediaSessionCompat.QueueItem.UNKNOWN_ID.toLong()

    abstract fun getMediaDescription(player: Player, windowIndex: Int): MediaDescriptionCompat

    override fun getSupportedQueueNavigatorActions(player: Player): Long {
        if (player.currentTimeline.isEmpty) return 0
        // ExoPlayer offers skip to next only when a next window exists, and skip to queue item
        // only with two or more windows; here any non-empty timeline gets all three.
        return PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
            PlaybackStateCompat.ACTION_SKIP_TO_QUEUE_ITEM
    }

    override fun onTimelineChanged(player: Player) {
        val timeline = player.currentTimeline
        if (timeline.isEmpty) {
            mediaSession.setQueue(emptyList())
            activeQueueItemId = MediaSessionCompat.QueueItem.UNKNOWN_ID.toLong()
            return
        }
        // ExoPlayer publishes at most 10 windows by default; here every window goes into the
        // queue.
        val queue = (0 until timeline.windowCount).map { index ->
            MediaSessionCompat.QueueItem(getMediaDescription(player, index), index.toLong())
        }
        mediaSession.setQueue(queue)
        activeQueueItemId = player.currentWindowIndex.toLong()
    }

    override fun onCurrentWindowIndexChanged(player: Player) {
        activeQueueItemId = player.currentWindowIndex.toLong()
    }

    override fun getActiveQueueItemId(player: Player?): Long = activeQueueItemId

    override fun onSkipToPrevious(player: Player, controlDispatcher: ControlDispatcher) {
        controlDispatcher.dispatchPrevious(player)
    }

    override fun onSkipToQueueItem(player: Player, controlDispatcher: ControlDispatcher, id: Long) {
        val timeline: Timeline = player.currentTimeline
        if (timeline.isEmpty || id < 0 || id >= timeline.windowCount) return
        controlDispatcher.dispatchSeekTo(player, id.toInt(), 0)
    }

    override fun onSkipToNext(player: Player, controlDispatcher: ControlDispatcher) {
        controlDispatcher.dispatchNext(player)
    }

    override fun onCommand(
        player: Player,
        controlDispatcher: ControlDispatcher,
        command: String,
        extras: Bundle?,
        cb: ResultReceiver?
    ): Boolean = false
}
