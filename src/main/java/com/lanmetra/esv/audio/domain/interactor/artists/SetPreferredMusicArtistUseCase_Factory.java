/*
 * Creates SetPreferredMusicArtistUseCase for Dagger. Its only dependency is AudioSettings, held as
 * a provider and resolved each time get is called, then passed to newInstance and the use case
 * constructor.
 */
package com.lanmetra.esv.audio.domain.interactor.artists;

import com.lanmetra.esv.audio.AudioSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetPreferredMusicArtistUseCase_Factory implements Factory<SetPreferredMusicArtistUseCase> {
  private final Provider<AudioSettings> audioSettingsProvider;

  public SetPreferredMusicArtistUseCase_Factory(
      Provider<AudioSettings> audioSettingsProvider) {
    this.audioSettingsProvider = audioSettingsProvider;
  }

  @Override
  public SetPreferredMusicArtistUseCase get() {
    // No instance is cached here, so each call returns a new use case built around the settings
    // object the provider returns.
    return newInstance(audioSettingsProvider.get());
  }

  public static SetPreferredMusicArtistUseCase_Factory create(
      Provider<AudioSettings> audioSettingsProvider) {
    return new SetPreferredMusicArtistUseCase_Factory(audioSettingsProvider);
  }

  public static SetPreferredMusicArtistUseCase newInstance(AudioSettings audioSettings) {
    return new SetPreferredMusicArtistUseCase(audioSettings);
  }
}
