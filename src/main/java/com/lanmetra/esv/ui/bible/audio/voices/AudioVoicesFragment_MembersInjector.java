/*
 * Injects the audioSettings field of an existing AudioVoicesFragment from a provider.
 * injectMembers resolves the provider once per call and delegates to the static
 * injectAudioSettings, which does the single field write.
 */
package com.lanmetra.esv.ui.bible.audio.voices;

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
public final class AudioVoicesFragment_MembersInjector implements MembersInjector<AudioVoicesFragment> {
  private final Provider<AudioSettings> audioSettingsProvider;

  public AudioVoicesFragment_MembersInjector(Provider<AudioSettings> audioSettingsProvider) {
    this.audioSettingsProvider = audioSettingsProvider;
  }

  public static MembersInjector<AudioVoicesFragment> create(
      Provider<AudioSettings> audioSettingsProvider) {
    return new AudioVoicesFragment_MembersInjector(audioSettingsProvider);
  }

  @Override
  public void injectMembers(AudioVoicesFragment instance) {
    // Asks the provider again on each call rather than holding a value, so scoping of the shared
    // settings is decided by the binding, not here.
    injectAudioSettings(instance, audioSettingsProvider.get());
  }

  public static void injectAudioSettings(AudioVoicesFragment instance,
      AudioSettings audioSettings) {
    // Direct field write; renaming the field or making it private in the fragment breaks this
    // assignment.
    instance.audioSettings = audioSettings;
  }
}
