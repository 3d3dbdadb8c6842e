/*
 * Declares the hook that injects dependencies into an AudioControlsDialogFragment.
 */
package com.lanmetra.esv.ui.bible.audio;

public interface AudioControlsDialogFragment_GeneratedInjector {
  void injectAudioControlsDialogFragment(AudioControlsDialogFragment audioControlsDialogFragment);
}
