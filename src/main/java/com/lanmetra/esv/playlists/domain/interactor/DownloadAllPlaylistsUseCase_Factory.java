/*
 * Supplies DownloadAllPlaylistsUseCase instances backed by a PlaylistsRepository. Create stores
 * the repository provider, and each get resolves it and calls newInstance, so every call yields a
 * new use case.
 */
package com.lanmetra.esv.playlists.domain.interactor;

import com.lanmetra.esv.playlists.data.PlaylistsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadAllPlaylistsUseCase_Factory implements Factory<DownloadAllPlaylistsUseCase> {
  private final Provider<PlaylistsRepository> repoProvider;

  public DownloadAllPlaylistsUseCase_Factory(Provider<PlaylistsRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public DownloadAllPlaylistsUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static DownloadAllPlaylistsUseCase_Factory create(
      Provider<PlaylistsRepository> repoProvider) {
    return new DownloadAllPlaylistsUseCase_Factory(repoProvider);
  }

  /**
   * Accepts a ready repository, so the use case can be built without any provider.
   */
  public static DownloadAllPlaylistsUseCase newInstance(PlaylistsRepository repo) {
    return new DownloadAllPlaylistsUseCase(repo);
  }
}
