/*
 * Builds a FavoritesRoomDataSource for Dagger by taking a FavoritesDao from the injected provider
 * on each get() call, so each call constructs a new data source around whatever DAO the provider
 * returns at that moment.
 */
package com.lanmetra.esv.database.favorites;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesRoomDataSource_Factory implements Factory<FavoritesRoomDataSource> {
  private final Provider<FavoritesDao> daoProvider;

  public FavoritesRoomDataSource_Factory(Provider<FavoritesDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public FavoritesRoomDataSource get() {
    return newInstance(daoProvider.get());
  }

  /**
   * Static helper that wraps a DAO provider in a new factory.
   */
  public static FavoritesRoomDataSource_Factory create(Provider<FavoritesDao> daoProvider) {
    return new FavoritesRoomDataSource_Factory(daoProvider);
  }

  /**
   * Lets callers that already hold a DAO build the data source without going through a provider.
   */
  public static FavoritesRoomDataSource newInstance(FavoritesDao dao) {
    return new FavoritesRoomDataSource(dao);
  }
}
