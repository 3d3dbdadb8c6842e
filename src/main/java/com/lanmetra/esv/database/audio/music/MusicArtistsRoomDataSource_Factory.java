/*
 * Dagger Factory that builds MusicArtistsRoomDataSource from a MusicArtistsDao supplied by a
 * Provider.
 */
package com.lanmetra.esv.database.audio.music;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MusicArtistsRoomDataSource_Factory implements Factory<MusicArtistsRoomDataSource> {
  private final Provider<MusicArtistsDao> daoProvider;

  public MusicArtistsRoomDataSource_Factory(Provider<MusicArtistsDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public MusicArtistsRoomDataSource get() {
    // The DAO is fetched on each call, and each call produces a new data source wrapping it.
    return newInstance(daoProvider.get());
  }

  public static MusicArtistsRoomDataSource_Factory create(Provider<MusicArtistsDao> daoProvider) {
    return new MusicArtistsRoomDataSource_Factory(daoProvider);
  }

  public static MusicArtistsRoomDataSource newInstance(MusicArtistsDao dao) {
    return new MusicArtistsRoomDataSource(dao);
  }
}
