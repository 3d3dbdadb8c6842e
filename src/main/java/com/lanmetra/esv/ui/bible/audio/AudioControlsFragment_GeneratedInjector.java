/*
 * Declares the hook through which a component injects an AudioControlsFragment's members.
 */
package com.lanmetra.esv.ui.bible.audio;

public interface AudioControlsFragment_GeneratedInjector {
  void injectAudioControlsFragment(AudioControlsFragment audioControlsFragment);
}
