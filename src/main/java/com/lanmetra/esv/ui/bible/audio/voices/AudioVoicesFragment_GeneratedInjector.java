/*
 * Declares the hook through which a component injects an AudioVoicesFragment's members.
 */
package com.lanmetra.esv.ui.bible.audio.voices;

public interface AudioVoicesFragment_GeneratedInjector {
  void injectAudioVoicesFragment(AudioVoicesFragment audioVoicesFragment);
}
