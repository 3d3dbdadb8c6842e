/*
 * Declares the hook through which a component injects a VoiceProfileDialogFragment's members.
 */
package com.lanmetra.esv.ui.bible.audio.voices.sample;

public interface VoiceProfileDialogFragment_GeneratedInjector {
  void injectVoiceProfileDialogFragment(VoiceProfileDialogFragment voiceProfileDialogFragment);
}
