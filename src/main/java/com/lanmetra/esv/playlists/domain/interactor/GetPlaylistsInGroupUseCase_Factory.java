/*
 * Supplies GetPlaylistsInGroupUseCase instances backed by a PlaylistsRepository. Get resolves the
 * repository provider at call time and passes the result to newInstance, so each call builds a new
 * use case.
 */
package com.lanmetra.esv.playlists.domain.interactor;

import com.lanmetra.esv.playlists.data.PlaylistsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPlaylistsInGroupUseCase_Factory implements Factory<GetPlaylistsInGroupUseCase> {
  private final Provider<PlaylistsRepository> repoProvider;

  public GetPlaylistsInGroupUseCase_Factory(Provider<PlaylistsRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetPlaylistsInGroupUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static GetPlaylistsInGroupUseCase_Factory create(
      Provider<PlaylistsRepository> repoProvider) {
    return new GetPlaylistsInGroupUseCase_Factory(repoProvider);
  }

  /**
   * Builds directly from a ready repository instance, bypassing the provider.
   */
  public static GetPlaylistsInGroupUseCase newInstance(PlaylistsRepository repo) {
    return new GetPlaylistsInGroupUseCase(repo);
  }
}
