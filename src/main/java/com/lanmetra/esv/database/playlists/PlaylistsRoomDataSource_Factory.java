/*
 * Builds a PlaylistsRoomDataSource for Dagger by resolving the PlaylistsDao provider on each get()
 * call and handing the DAO to the constructor, so each call produces a separate data source.
 */
package com.lanmetra.esv.database.playlists;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaylistsRoomDataSource_Factory implements Factory<PlaylistsRoomDataSource> {
  private final Provider<PlaylistsDao> playlistsDaoProvider;

  public PlaylistsRoomDataSource_Factory(Provider<PlaylistsDao> playlistsDaoProvider) {
    this.playlistsDaoProvider = playlistsDaoProvider;
  }

  @Override
  public PlaylistsRoomDataSource get() {
    return newInstance(playlistsDaoProvider.get());
  }

  /**
   * Static helper that wraps the DAO provider in a new factory.
   */
  public static PlaylistsRoomDataSource_Factory create(
      Provider<PlaylistsDao> playlistsDaoProvider) {
    return new PlaylistsRoomDataSource_Factory(playlistsDaoProvider);
  }

  /**
   * Static constructor path shared with get(); usable directly when a DAO is already available.
   */
  public static PlaylistsRoomDataSource newInstance(PlaylistsDao playlistsDao) {
    return new PlaylistsRoomDataSource(playlistsDao);
  }
}
