/*
 * Implements the player's control dispatcher so that prepare, play/pause, speed and stop act on
 * the player directly. Seeking, skipping, rewind, fast forward, repeat and shuffle are accepted
 * without touching the player. Every method returns true, reporting the command as dispatched.
 */
package com.lanmetra.esv.audio.playback

import com.google.android.exoplayer2.ControlDispatcher
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player

abstract class BasicControlDispatcher : ControlDispatcher {
    override fun dispatchPrepare(player: Player): Boolean {
        player.prepare()
        return true
    }

    override fun dispatchSetPlayWhenReady(player: Player, playWhenReady: Boolean): Boolean {
        player.playWhenReady = playWhenReady
        return true
    }

    override fun dispatchSetPlaybackParameters(
        player: Player,
        playbackParameters: PlaybackParameters
    ): Boolean {
        player.playbackParameters = playbackParameters
        return true
    }

    /**
     * Returns true with no change to the player, so a seek request is reported as handled but
     * leaves the position where it was.
     */
    override fun dispatchSeekTo(player: Player, windowIndex: Int, positionMs: Long): Boolean {
        return true
    }

    override fun dispatchPrevious(player: Player): Boolean {
        return true
    }

    override fun dispatchNext(player: Player): Boolean {
        return true
    }

    override fun dispatchRewind(player: Player): Boolean {
        return true
    }

    override fun dispatchFastForward(player: Player): Boolean {
        return true
    }

    override fun dispatchSetRepeatMode(player: Player, repeatMode: Int): Boolean {
        return true
    }

    override fun dispatchSetShuffleModeEnabled(
        player: Player,
        shuffleModeEnabled: Boolean
    ): Boolean {
        return true
    }

    /**
     * With reset true, stopping also removes the queued media items, leaving the player empty.
     */
    override fun dispatchStop(player: Player, reset: Boolean): Boolean {
        player.stop()
        if (reset) {
            player.clearMediaItems()
        }
        return true
    }

    /**
     * Both report enabled, while the rewind and fast-forward dispatches above leave the player
     * unchanged.
     */
    override fun isRewindEnabled(): Boolean {
        return true
    }

    override fun isFastForwardEnabled(): Boolean {
        return true
    }
}
