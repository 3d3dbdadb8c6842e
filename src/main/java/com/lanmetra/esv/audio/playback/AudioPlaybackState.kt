package com.lanmetra.esv.audio.playback

/**
 * The states that the audio player can be in.
 */
enum class AudioPlaybackState {
  PLAYING,
  BUFFERING,
  PAUSED,
  STOPPED,
}
