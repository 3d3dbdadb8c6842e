package com.lanmetra.esv.audio.playback

import android.support.v4.media.session.MediaControllerCompat

import com.google.android.exoplayer2.Player

/**
 * An Exoplayer control dispatcher that only allows for skipping "next track" and "previous track".
 */
class AudioBibleControlDispatcher(private val transportControls: MediaControllerCompat.TransportControls) :
  BasicControlDispatcher() {
  /**
   * Verse-level skipping goes through the media session rather than the player, so the session's
   * own handling decides what "previous" means.
   */
  override fun dispatchPrevious(player: Player): Boolean {
    transportControls.skipToPrevious()
    return true
  }

  override fun dispatchNext(player: Player): Boolean {
    transportControls.skipToNext()
    return true
  }

  /**
   * Rewind and fast-forward are always reported disabled, so only track skipping is offered.
   */
  override fun isRewindEnabled(): Boolean = false
  override fun isFastForwardEnabled(): Boolean = false
}
