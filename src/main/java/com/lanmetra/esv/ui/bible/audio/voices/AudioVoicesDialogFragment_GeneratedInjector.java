/*
 * Declares the hook that injects dependencies into an AudioVoicesDialogFragment.
 */
package com.lanmetra.esv.ui.bible.audio.voices;

public interface AudioVoicesDialogFragment_GeneratedInjector {
  void injectAudioVoicesDialogFragment(AudioVoicesDialogFragment audioVoicesDialogFragment);
}
