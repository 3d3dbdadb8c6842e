/*
 * Supplies GetPlaylistsForThemeUseCase instances backed by a PlaylistsRepository. Create keeps the
 * provider, and get resolves it on demand and calls newInstance, so a new use case results from
 * each call.
 */
package com.lanmetra.esv.playlists.domain.interactor;

import com.lanmetra.esv.playlists.data.PlaylistsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPlaylistsForThemeUseCase_Factory implements Factory<GetPlaylistsForThemeUseCase> {
  private final Provider<PlaylistsRepository> repoProvider;

  public GetPlaylistsForThemeUseCase_Factory(Provider<PlaylistsRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetPlaylistsForThemeUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static GetPlaylistsForThemeUseCase_Factory create(
      Provider<PlaylistsRepository> repoProvider) {
    return new GetPlaylistsForThemeUseCase_Factory(repoProvider);
  }

  /**
   * Builds directly from a ready repository instance without a provider.
   */
  public static GetPlaylistsForThemeUseCase newInstance(PlaylistsRepository repo) {
    return new GetPlaylistsForThemeUseCase(repo);
  }
}
