/*
 * Supplies FavoritesSqliteDataSourceImpl objects to Dagger. get() resolves a DatabaseClient from
 * the stored provider and passes it to the constructor through newInstance.
 */
package com.lanmetra.esv.dbclienttoroom.data;

import com.lanmetra.esv.dbclient.DatabaseClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesSqliteDataSourceImpl_Factory implements Factory<FavoritesSqliteDataSourceImpl> {
  private final Provider<DatabaseClient> dbClientProvider;

  public FavoritesSqliteDataSourceImpl_Factory(Provider<DatabaseClient> dbClientProvider) {
    this.dbClientProvider = dbClientProvider;
  }

  @Override
  public FavoritesSqliteDataSourceImpl get() {
    return newInstance(dbClientProvider.get());
  }

  public static FavoritesSqliteDataSourceImpl_Factory create(
      Provider<DatabaseClient> dbClientProvider) {
    return new FavoritesSqliteDataSourceImpl_Factory(dbClientProvider);
  }

  /**
   * This static entry point skips the provider, for callers that already hold a DatabaseClient.
   * get() also goes through it, so both paths construct the data source the same way.
   */
  public static FavoritesSqliteDataSourceImpl newInstance(DatabaseClient dbClient) {
    return new FavoritesSqliteDataSourceImpl(dbClient);
  }
}
