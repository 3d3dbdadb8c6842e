/*
 * Supplies GetSuggestedPlaylistsUseCase instances backed by a PlaylistsRepository. Get resolves
 * the stored provider at call time and hands the repository to newInstance, so every call yields a
 * new use case.
 */
package com.lanmetra.esv.playlists.domain.interactor;

import com.lanmetra.esv.playlists.data.PlaylistsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSuggestedPlaylistsUseCase_Factory implements Factory<GetSuggestedPlaylistsUseCase> {
  private final Provider<PlaylistsRepository> repoProvider;

  public GetSuggestedPlaylistsUseCase_Factory(Provider<PlaylistsRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetSuggestedPlaylistsUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static GetSuggestedPlaylistsUseCase_Factory create(
      Provider<PlaylistsRepository> repoProvider) {
    return new GetSuggestedPlaylistsUseCase_Factory(repoProvider);
  }

  /**
   * Builds directly from a ready repository instance, skipping provider resolution.
   */
  public static GetSuggestedPlaylistsUseCase newInstance(PlaylistsRepository repo) {
    return new GetSuggestedPlaylistsUseCase(repo);
  }
}
