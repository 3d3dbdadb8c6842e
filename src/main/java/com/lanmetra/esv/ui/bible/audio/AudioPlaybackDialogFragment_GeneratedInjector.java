/*
 * Declares the hook that injects dependencies into an AudioPlaybackDialogFragment.
 */
package com.lanmetra.esv.ui.bible.audio;

public interface AudioPlaybackDialogFragment_GeneratedInjector {
  void injectAudioPlaybackDialogFragment(AudioPlaybackDialogFragment audioPlaybackDialogFragment);
}
