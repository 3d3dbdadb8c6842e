/*
 * Builds the SearchHistoryRoomMigration for Dagger from three dependencies: the DatabaseClient,
 * the SearchHistoryDao and the SqliteToRoomMigrationTracker. get() resolves each provider and
 * passes the results to provideSearchHistoryMigration, which delegates to
 * SqliteMigrationsModule.INSTANCE and rejects a null result.
 */
package com.lanmetra.esv.dbclienttoroom.di;

import com.lanmetra.esv.database.searchhistory.SearchHistoryDao;
import com.lanmetra.esv.dbclient.DatabaseClient;
import com.lanmetra.esv.dbclienttoroom.migration.SqliteToRoomMigrationTracker;
import com.lanmetra.esv.dbclienttoroom.migrations.SearchHistoryRoomMigration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SqliteMigrationsModule_ProvideSearchHistoryMigrationFactory implements Factory<SearchHistoryRoomMigration> {
  private final Provider<DatabaseClient> dbClientProvider;

  private final Provider<SearchHistoryDao> daoProvider;

  private final Provider<SqliteToRoomMigrationTracker> migrationTrackerProvider;

  public SqliteMigrationsModule_ProvideSearchHistoryMigrationFactory(
      Provider<DatabaseClient> dbClientProvider, Provider<SearchHistoryDao> daoProvider,
      Provider<SqliteToRoomMigrationTracker> migrationTrackerProvider) {
    this.dbClientProvider = dbClientProvider;
    this.daoProvider = daoProvider;
    this.migrationTrackerProvider = migrationTrackerProvider;
  }

  @Override
  public SearchHistoryRoomMigration get() {
    // The providers are queried left to right (client, DAO, tracker) on every call. Each get()
    // therefore resolves all three dependencies again and calls the module method again.
    return provideSearchHistoryMigration(dbClientProvider.get(), daoProvider.get(), migrationTrackerProvider.get());
  }

  public static SqliteMigrationsModule_ProvideSearchHistoryMigrationFactory create(
      Provider<DatabaseClient> dbClientProvider, Provider<SearchHistoryDao> daoProvider,
      Provider<SqliteToRoomMigrationTracker> migrationTrackerProvider) {
    return new SqliteMigrationsModule_ProvideSearchHistoryMigrationFactory(dbClientProvider, daoProvider, migrationTrackerProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
   * migration never reaches the component that asked for it.
   */
  public static SearchHistoryRoomMigration provideSearchHistoryMigration(DatabaseClient dbClient,
      SearchHistoryDao dao, SqliteToRoomMigrationTracker migrationTracker) {
    return Preconditions.checkNotNullFromProvides(SqliteMigrationsModule.INSTANCE.provideSearchHistoryMigration(dbClient, dao, migrationTracker));
  }
}
