/*
 * Exposes the favorites data source binding from SqliteMigrationsModule to Dagger. Each get()
 * resolves a DatabaseClient from the stored provider and delegates to the module's shared
 * INSTANCE.
 */
package com.lanmetra.esv.dbclienttoroom.di;

import com.lanmetra.esv.dbclient.DatabaseClient;
import com.lanmetra.esv.dbclienttoroom.data.FavoritesSqliteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SqliteMigrationsModule_ProvideFavoritesSqliteDataSourceFactory implements Factory<FavoritesSqliteDataSource> {
  private final Provider<DatabaseClient> dbClientProvider;

  public SqliteMigrationsModule_ProvideFavoritesSqliteDataSourceFactory(
      Provider<DatabaseClient> dbClientProvider) {
    this.dbClientProvider = dbClientProvider;
  }

  @Override
  public FavoritesSqliteDataSource get() {
    return provideFavoritesSqliteDataSource(dbClientProvider.get());
  }

  public static SqliteMigrationsModule_ProvideFavoritesSqliteDataSourceFactory create(
      Provider<DatabaseClient> dbClientProvider) {
    return new SqliteMigrationsModule_ProvideFavoritesSqliteDataSourceFactory(dbClientProvider);
  }

  /**
   * Returns the module's result typed as the FavoritesSqliteDataSource interface.
   * checkNotNullFromProvides throws NullPointerException on a null result, so injection fails at
   * once instead of passing null onward.
   */
  public static FavoritesSqliteDataSource provideFavoritesSqliteDataSource(DatabaseClient dbClient) {
    return Preconditions.checkNotNullFromProvides(SqliteMigrationsModule.INSTANCE.provideFavoritesSqliteDataSource(dbClient));
  }
}
