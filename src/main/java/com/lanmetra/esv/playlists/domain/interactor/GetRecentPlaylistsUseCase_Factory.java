/*
 * Builds GetRecentPlaylistsUseCase from two dependencies: a PlaylistsRepository and a
 * PlaylistMetaDatastore. Create stores one provider for each. Get resolves both on every call and
 * passes them to newInstance in the same order as the use case constructor, so each call returns a
 * new use case.
 */
package com.lanmetra.esv.playlists.domain.interactor;

import com.lanmetra.esv.playlists.data.PlaylistMetaDatastore;
import com.lanmetra.esv.playlists.data.PlaylistsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRecentPlaylistsUseCase_Factory implements Factory<GetRecentPlaylistsUseCase> {
  private final Provider<PlaylistsRepository> repoProvider;

  private final Provider<PlaylistMetaDatastore> playlistMetaProvider;

  public GetRecentPlaylistsUseCase_Factory(Provider<PlaylistsRepository> repoProvider,
      Provider<PlaylistMetaDatastore> playlistMetaProvider) {
    this.repoProvider = repoProvider;
    this.playlistMetaProvider = playlistMetaProvider;
  }

  @Override
  public GetRecentPlaylistsUseCase get() {
    // Arguments are evaluated left to right, so the repository is resolved before the metadata
    // store, and a failure in the first skips the second.
    return newInstance(repoProvider.get(), playlistMetaProvider.get());
  }

  public static GetRecentPlaylistsUseCase_Factory create(
      Provider<PlaylistsRepository> repoProvider,
      Provider<PlaylistMetaDatastore> playlistMetaProvider) {
    return new GetRecentPlaylistsUseCase_Factory(repoProvider, playlistMetaProvider);
  }

  /**
   * Parameter order must match the use case constructor, with the repository first and the
   * metadata store second.
   */
  public static GetRecentPlaylistsUseCase newInstance(PlaylistsRepository repo,
      PlaylistMetaDatastore playlistMetaDatastore) {
    return new GetRecentPlaylistsUseCase(repo, playlistMetaDatastore);
  }
}
