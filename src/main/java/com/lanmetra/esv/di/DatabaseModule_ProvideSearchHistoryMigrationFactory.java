/*
 * Provides the SearchHistoryRoomMigration for injection from three inputs: a DatabaseClient, a
 * SearchHistoryDao and a SqliteToRoomMigrationTracker. get() resolves all three providers in that
 * order and passes them through the static method to DatabaseModule.INSTANCE, rejecting a null
 * result. The resulting migration type is the sole input of the SqliteToRoomMigrator factory in
 * this package.
 */
package com.lanmetra.esv.di;

import com.lanmetra.esv.data.migrations.sqlite.SearchHistoryRoomMigration;
import com.lanmetra.esv.data.migrations.sqlite.SqliteToRoomMigrationTracker;
import com.lanmetra.esv.database.searchhistory.SearchHistoryDao;
import com.lanmetra.esv.dbclient.DatabaseClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideSearchHistoryMigrationFactory implements Factory<SearchHistoryRoomMigration> {
  private final Provider<DatabaseClient> dbClientProvider;

  private final Provider<SearchHistoryDao> daoProvider;

  private final Provider<SqliteToRoomMigrationTracker> migrationTrackerProvider;

  public DatabaseModule_ProvideSearchHistoryMigrationFactory(
      Provider<DatabaseClient> dbClientProvider, Provider<SearchHistoryDao> daoProvider,
      Provider<SqliteToRoomMigrationTracker> migrationTrackerProvider) {
    this.dbClientProvider = dbClientProvider;
    this.daoProvider = daoProvider;
    this.migrationTrackerProvider = migrationTrackerProvider;
  }

  /**
   * If any of the three providers throws, the module method is never reached, though the providers
   * before it have already been called.
   */
  @Override
  public SearchHistoryRoomMigration get() {
    return provideSearchHistoryMigration(dbClientProvider.get(), daoProvider.get(), migrationTrackerProvider.get());
  }

  public static DatabaseModule_ProvideSearchHistoryMigrationFactory create(
      Provider<DatabaseClient> dbClientProvider, Provider<SearchHistoryDao> daoProvider,
      Provider<SqliteToRoomMigrationTracker> migrationTrackerProvider) {
    return new DatabaseModule_ProvideSearchHistoryMigrationFactory(dbClientProvider, daoProvider, migrationTrackerProvider);
  }

  /**
   * Parameter order matches the module method: client, DAO, tracker.
   */
  public static SearchHistoryRoomMigration provideSearchHistoryMigration(DatabaseClient dbClient,
      SearchHistoryDao dao, SqliteToRoomMigrationTracker migrationTracker) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideSearchHistoryMigration(dbClient, dao, migrationTracker));
  }
}
