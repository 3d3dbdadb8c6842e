/*
 * Supplies GetAllPlaylistGroupsUseCase instances backed by a PlaylistsRepository. The repository
 * provider is resolved inside get, not in the constructor, and the result goes to newInstance,
 * producing a new use case on every call.
 */
package com.lanmetra.esv.playlists.domain.interactor;

import com.lanmetra.esv.playlists.data.PlaylistsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllPlaylistGroupsUseCase_Factory implements Factory<GetAllPlaylistGroupsUseCase> {
  private final Provider<PlaylistsRepository> repoProvider;

  public GetAllPlaylistGroupsUseCase_Factory(Provider<PlaylistsRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetAllPlaylistGroupsUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static GetAllPlaylistGroupsUseCase_Factory create(
      Provider<PlaylistsRepository> repoProvider) {
    return new GetAllPlaylistGroupsUseCase_Factory(repoProvider);
  }

  /**
   * Builds directly from a ready repository instance, bypassing the provider.
   */
  public static GetAllPlaylistGroupsUseCase newInstance(PlaylistsRepository repo) {
    return new GetAllPlaylistGroupsUseCase(repo);
  }
}
