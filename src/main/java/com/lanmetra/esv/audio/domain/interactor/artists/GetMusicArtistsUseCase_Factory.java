/*
 * Builds GetMusicArtistsUseCase for Dagger. get takes a MusicArtistRepository from the provider
 * given to create and passes it through newInstance to the use case constructor.
 */
package com.lanmetra.esv.audio.domain.interactor.artists;

import com.lanmetra.esv.audio.data.music.MusicArtistRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMusicArtistsUseCase_Factory implements Factory<GetMusicArtistsUseCase> {
  private final Provider<MusicArtistRepository> repoProvider;

  public GetMusicArtistsUseCase_Factory(Provider<MusicArtistRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetMusicArtistsUseCase get() {
    // Every call yields a new use case object. The repository inside it is whatever the provider
    // returns at that moment.
    return newInstance(repoProvider.get());
  }

  public static GetMusicArtistsUseCase_Factory create(
      Provider<MusicArtistRepository> repoProvider) {
    return new GetMusicArtistsUseCase_Factory(repoProvider);
  }

  public static GetMusicArtistsUseCase newInstance(MusicArtistRepository repo) {
    return new GetMusicArtistsUseCase(repo);
  }
}
