/*
 * Declares the single method through which an AudioBibleService instance receives its injected
 * members.
 */
package com.lanmetra.esv.audio.playback;

public interface AudioBibleService_GeneratedInjector {
  void injectAudioBibleService(AudioBibleService audioBibleService);
}
