/*
 * Supplies a UserSqliteDataSource to Dagger by taking a DatabaseClient from the injected provider
 * and passing it to the provide method on the SqliteMigrationsModule singleton. The static create
 * and provideUserSqliteDataSource methods let callers build the factory, or call the binding
 * directly, without holding a factory instance.
 */
package com.lanmetra.esv.dbclienttoroom.di;

import com.lanmetra.esv.dbclient.DatabaseClient;
import com.lanmetra.esv.dbclienttoroom.data.UserSqliteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SqliteMigrationsModule_ProvideUserSqliteDataSourceFactory implements Factory<UserSqliteDataSource> {
  /**
   * Read only inside get(), not at construction, so building the factory does not resolve the
   * client.
   */
  private final Provider<DatabaseClient> dbClientProvider;

  public SqliteMigrationsModule_ProvideUserSqliteDataSourceFactory(
      Provider<DatabaseClient> dbClientProvider) {
    this.dbClientProvider = dbClientProvider;
  }

  @Override
  public UserSqliteDataSource get() {
    return provideUserSqliteDataSource(dbClientProvider.get());
  }

  public static SqliteMigrationsModule_ProvideUserSqliteDataSourceFactory create(
      Provider<DatabaseClient> dbClientProvider) {
    return new SqliteMigrationsModule_ProvideUserSqliteDataSourceFactory(dbClientProvider);
  }

  public static UserSqliteDataSource provideUserSqliteDataSource(DatabaseClient dbClient) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null data source never reaches injection sites.
    return Preconditions.checkNotNullFromProvides(SqliteMigrationsModule.INSTANCE.provideUserSqliteDataSource(dbClient));
  }
}
