/*
 * Fills the audioSettings field of an AudioControlsFragment that already exists, taking the value
 * from a provider. Dagger calls injectMembers for this; the static injectAudioSettings can also be
 * called directly with a value in hand.
 */
package com.lanmetra.esv.ui.bible.audio;

import com.lanmetra.esv.audio.AudioSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AudioControlsFragment_MembersInjector implements MembersInjector<AudioControlsFragment> {
  private final Provider<AudioSettings> audioSettingsProvider;

  public AudioControlsFragment_MembersInjector(Provider<AudioSettings> audioSettingsProvider) {
    this.audioSettingsProvider = audioSettingsProvider;
  }

  public static MembersInjector<AudioControlsFragment> create(
      Provider<AudioSettings> audioSettingsProvider) {
    return new AudioControlsFragment_MembersInjector(audioSettingsProvider);
  }

  @Override
  public void injectMembers(AudioControlsFragment instance) {
    // Calls the provider on every injection, so each fragment gets whatever instance that binding
    // yields at the time; nothing is cached in this injector.
    injectAudioSettings(instance, audioSettingsProvider.get());
  }

  public static void injectAudioSettings(AudioControlsFragment instance,
      AudioSettings audioSettings) {
    // Assigns the field directly, so audioSettings must stay non-private and visible from this
    // package, or this line stops compiling.
    instance.audioSettings = audioSettings;
  }
}
