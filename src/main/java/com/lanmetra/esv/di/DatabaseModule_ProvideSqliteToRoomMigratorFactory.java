/*
 * Supplies the SqliteToRoomMigrator for injection from a single SearchHistoryRoomMigration, which
 * get() resolves from its provider before delegating to DatabaseModule.INSTANCE. When that
 * provider is backed by the search-history migration factory in this package, building the
 * migrator also resolves a DatabaseClient, a SearchHistoryDao and a tracker.
 */
package com.lanmetra.esv.di;

import com.lanmetra.esv.data.migrations.sqlite.SearchHistoryRoomMigration;
import com.lanmetra.esv.data.migrations.sqlite.SqliteToRoomMigrator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideSqliteToRoomMigratorFactory implements Factory<SqliteToRoomMigrator> {
  private final Provider<SearchHistoryRoomMigration> searchHistoryMigrationProvider;

  public DatabaseModule_ProvideSqliteToRoomMigratorFactory(
      Provider<SearchHistoryRoomMigration> searchHistoryMigrationProvider) {
    this.searchHistoryMigrationProvider = searchHistoryMigrationProvider;
  }

  @Override
  public SqliteToRoomMigrator get() {
    return provideSqliteToRoomMigrator(searchHistoryMigrationProvider.get());
  }

  public static DatabaseModule_ProvideSqliteToRoomMigratorFactory create(
      Provider<SearchHistoryRoomMigration> searchHistoryMigrationProvider) {
    return new DatabaseModule_ProvideSqliteToRoomMigratorFactory(searchHistoryMigrationProvider);
  }

  /**
   * Rejects a null module result with NullPointerException.
   */
  public static SqliteToRoomMigrator provideSqliteToRoomMigrator(
      SearchHistoryRoomMigration searchHistoryMigration) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideSqliteToRoomMigrator(searchHistoryMigration));
  }
}
