/*
 * Exposes the module's bookmarks data source binding to Dagger. get() resolves a DatabaseClient
 * from the stored provider and passes it to SqliteMigrationsModule.INSTANCE, whose result is typed
 * as the BookmarksSqliteDataSource interface.
 */
package com.lanmetra.esv.dbclienttoroom.di;

import com.lanmetra.esv.dbclient.DatabaseClient;
import com.lanmetra.esv.dbclienttoroom.data.BookmarksSqliteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SqliteMigrationsModule_ProvideBookmarksSqliteDataSourceFactory implements Factory<BookmarksSqliteDataSource> {
  private final Provider<DatabaseClient> dbClientProvider;

  public SqliteMigrationsModule_ProvideBookmarksSqliteDataSourceFactory(
      Provider<DatabaseClient> dbClientProvider) {
    this.dbClientProvider = dbClientProvider;
  }

  @Override
  public BookmarksSqliteDataSource get() {
    return provideBookmarksSqliteDataSource(dbClientProvider.get());
  }

  public static SqliteMigrationsModule_ProvideBookmarksSqliteDataSourceFactory create(
      Provider<DatabaseClient> dbClientProvider) {
    return new SqliteMigrationsModule_ProvideBookmarksSqliteDataSourceFactory(dbClientProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so a
   * missing data source fails here at injection instead of later where it is used.
   */
  public static BookmarksSqliteDataSource provideBookmarksSqliteDataSource(DatabaseClient dbClient) {
    return Preconditions.checkNotNullFromProvides(SqliteMigrationsModule.INSTANCE.provideBookmarksSqliteDataSource(dbClient));
  }
}
