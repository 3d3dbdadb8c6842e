/*
 * Supplies GetAllPlaylistThemesUseCase instances backed by a PlaylistsRepository. Create keeps the
 * provider, and get resolves it at call time and passes it to newInstance, so each call returns a
 * new use case.
 */
package com.lanmetra.esv.playlists.domain.interactor;

import com.lanmetra.esv.playlists.data.PlaylistsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllPlaylistThemesUseCase_Factory implements Factory<GetAllPlaylistThemesUseCase> {
  private final Provider<PlaylistsRepository> repoProvider;

  public GetAllPlaylistThemesUseCase_Factory(Provider<PlaylistsRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetAllPlaylistThemesUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static GetAllPlaylistThemesUseCase_Factory create(
      Provider<PlaylistsRepository> repoProvider) {
    return new GetAllPlaylistThemesUseCase_Factory(repoProvider);
  }

  /**
   * Builds directly from a ready repository instance without going through a provider.
   */
  public static GetAllPlaylistThemesUseCase newInstance(PlaylistsRepository repo) {
    return new GetAllPlaylistThemesUseCase(repo);
  }
}
