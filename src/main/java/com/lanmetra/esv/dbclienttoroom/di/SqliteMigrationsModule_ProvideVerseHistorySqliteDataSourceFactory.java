/*
 * Builds a VerseHistorySqliteDataSource for Dagger. get() pulls a DatabaseClient from its
 * provider, then hands it to the module singleton's provideVerseHistorySqliteDataSource. create
 * wraps a provider in a new factory, while the static provide method skips the factory for callers
 * that already hold a client.
 */
package com.lanmetra.esv.dbclienttoroom.di;

import com.lanmetra.esv.dbclient.DatabaseClient;
import com.lanmetra.esv.dbclienttoroom.data.VerseHistorySqliteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SqliteMigrationsModule_ProvideVerseHistorySqliteDataSourceFactory implements Factory<VerseHistorySqliteDataSource> {
  /**
   * Not read until get(), so constructing the factory does not touch the database client.
   */
  private final Provider<DatabaseClient> dbClientProvider;

  public SqliteMigrationsModule_ProvideVerseHistorySqliteDataSourceFactory(
      Provider<DatabaseClient> dbClientProvider) {
    this.dbClientProvider = dbClientProvider;
  }

  @Override
  public VerseHistorySqliteDataSource get() {
    return provideVerseHistorySqliteDataSource(dbClientProvider.get());
  }

  public static SqliteMigrationsModule_ProvideVerseHistorySqliteDataSourceFactory create(
      Provider<DatabaseClient> dbClientProvider) {
    return new SqliteMigrationsModule_ProvideVerseHistorySqliteDataSourceFactory(dbClientProvider);
  }

  public static VerseHistorySqliteDataSource provideVerseHistorySqliteDataSource(
      DatabaseClient dbClient) {
    // A null from the module ends in a NullPointerException here instead of being passed on to
    // whoever asked for the data source.
    return Preconditions.checkNotNullFromProvides(SqliteMigrationsModule.INSTANCE.provideVerseHistorySqliteDataSource(dbClient));
  }
}
