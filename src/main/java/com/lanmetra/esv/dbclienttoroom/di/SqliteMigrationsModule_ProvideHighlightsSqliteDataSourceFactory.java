/*
 * Exposes SqliteMigrationsModule's highlights data source binding to Dagger. Each get() resolves a
 * DatabaseClient and passes it through provideHighlightsSqliteDataSource to the module's INSTANCE.
 */
package com.lanmetra.esv.dbclienttoroom.di;

import com.lanmetra.esv.dbclient.DatabaseClient;
import com.lanmetra.esv.dbclienttoroom.data.HighlightsSqliteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SqliteMigrationsModule_ProvideHighlightsSqliteDataSourceFactory implements Factory<HighlightsSqliteDataSource> {
  private final Provider<DatabaseClient> dbClientProvider;

  public SqliteMigrationsModule_ProvideHighlightsSqliteDataSourceFactory(
      Provider<DatabaseClient> dbClientProvider) {
    this.dbClientProvider = dbClientProvider;
  }

  @Override
  public HighlightsSqliteDataSource get() {
    return provideHighlightsSqliteDataSource(dbClientProvider.get());
  }

  public static SqliteMigrationsModule_ProvideHighlightsSqliteDataSourceFactory create(
      Provider<DatabaseClient> dbClientProvider) {
    return new SqliteMigrationsModule_ProvideHighlightsSqliteDataSourceFactory(dbClientProvider);
  }

  /**
   * Can be called directly with an existing client. checkNotNullFromProvides checks the module's
   * result and throws NullPointerException, so a null data source never reaches the injection
   * site.
   */
  public static HighlightsSqliteDataSource provideHighlightsSqliteDataSource(DatabaseClient dbClient) {
    return Preconditions.checkNotNullFromProvides(SqliteMigrationsModule.INSTANCE.provideHighlightsSqliteDataSource(dbClient));
  }
}
