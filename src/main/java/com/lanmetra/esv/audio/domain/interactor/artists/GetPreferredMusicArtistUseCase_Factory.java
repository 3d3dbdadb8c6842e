/*
 * Builds GetPreferredMusicArtistUseCase for Dagger from two providers, AudioSettings and
 * MusicArtistRepository. create stores both, and get resolves them on each call and passes them to
 * newInstance, which calls the use case constructor with the settings first and the repository
 * second.
 */
package com.lanmetra.esv.audio.domain.interactor.artists;

import com.lanmetra.esv.audio.AudioSettings;
import com.lanmetra.esv.audio.data.music.MusicArtistRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPreferredMusicArtistUseCase_Factory implements Factory<GetPreferredMusicArtistUseCase> {
  private final Provider<AudioSettings> audioSettingsProvider;

  private final Provider<MusicArtistRepository> repoProvider;

  public GetPreferredMusicArtistUseCase_Factory(Provider<AudioSettings> audioSettingsProvider,
      Provider<MusicArtistRepository> repoProvider) {
    this.audioSettingsProvider = audioSettingsProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public GetPreferredMusicArtistUseCase get() {
    // Both dependencies are resolved before the constructor runs. If either provider throws, no
    // use case is built.
    return newInstance(audioSettingsProvider.get(), repoProvider.get());
  }

  public static GetPreferredMusicArtistUseCase_Factory create(
      Provider<AudioSettings> audioSettingsProvider, Provider<MusicArtistRepository> repoProvider) {
    return new GetPreferredMusicArtistUseCase_Factory(audioSettingsProvider, repoProvider);
  }

  /**
   * The parameter order here, settings then repository, matches the constructor call below. The
   * instance get and the create method use the same order for their providers.
   */
  public static GetPreferredMusicArtistUseCase newInstance(AudioSettings audioSettings,
      MusicArtistRepository repo) {
    return new GetPreferredMusicArtistUseCase(audioSettings, repo);
  }
}
