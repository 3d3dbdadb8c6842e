/*
 * Supplies GetPlaylistUseCase instances backed by a PlaylistsRepository. Each get resolves the
 * stored provider and hands the repository to newInstance, producing a new use case per call.
 */
package com.lanmetra.esv.playlists.domain.interactor;

import com.lanmetra.esv.playlists.data.PlaylistsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPlaylistUseCase_Factory implements Factory<GetPlaylistUseCase> {
  private final Provider<PlaylistsRepository> repoProvider;

  public GetPlaylistUseCase_Factory(Provider<PlaylistsRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetPlaylistUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static GetPlaylistUseCase_Factory create(Provider<PlaylistsRepository> repoProvider) {
    return new GetPlaylistUseCase_Factory(repoProvider);
  }

  /**
   * Builds directly from a repository that is already resolved.
   */
  public static GetPlaylistUseCase newInstance(PlaylistsRepository repo) {
    return new GetPlaylistUseCase(repo);
  }
}
