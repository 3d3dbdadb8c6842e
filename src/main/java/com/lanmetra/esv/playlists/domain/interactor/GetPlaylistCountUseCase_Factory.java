/*
 * Supplies GetPlaylistCountUseCase instances backed by a PlaylistsRepository. Get resolves the
 * repository provider at call time and passes the result to newInstance, so every call creates a
 * new use case.
 */
package com.lanmetra.esv.playlists.domain.interactor;

import com.lanmetra.esv.playlists.data.PlaylistsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPlaylistCountUseCase_Factory implements Factory<GetPlaylistCountUseCase> {
  private final Provider<PlaylistsRepository> repoProvider;

  public GetPlaylistCountUseCase_Factory(Provider<PlaylistsRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetPlaylistCountUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static GetPlaylistCountUseCase_Factory create(
      Provider<PlaylistsRepository> repoProvider) {
    return new GetPlaylistCountUseCase_Factory(repoProvider);
  }

  /**
   * Builds directly from a ready repository, skipping provider resolution.
   */
  public static GetPlaylistCountUseCase newInstance(PlaylistsRepository repo) {
    return new GetPlaylistCountUseCase(repo);
  }
}
