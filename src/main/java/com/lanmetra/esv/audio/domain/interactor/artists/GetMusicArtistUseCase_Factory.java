/*
 * Produces GetMusicArtistUseCase for Dagger. It keeps a MusicArtistRepository provider from
 * create, resolves it on each get call, and hands the repository to newInstance to construct the
 * use case.
 */
package com.lanmetra.esv.audio.domain.interactor.artists;

import com.lanmetra.esv.audio.data.music.MusicArtistRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMusicArtistUseCase_Factory implements Factory<GetMusicArtistUseCase> {
  /**
   * The provider stays unresolved until get runs, so no repository is obtained when the factory
   * itself is built.
   */
  private final Provider<MusicArtistRepository> repoProvider;

  public GetMusicArtistUseCase_Factory(Provider<MusicArtistRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetMusicArtistUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static GetMusicArtistUseCase_Factory create(Provider<MusicArtistRepository> repoProvider) {
    return new GetMusicArtistUseCase_Factory(repoProvider);
  }

  public static GetMusicArtistUseCase newInstance(MusicArtistRepository repo) {
    return new GetMusicArtistUseCase(repo);
  }
}
