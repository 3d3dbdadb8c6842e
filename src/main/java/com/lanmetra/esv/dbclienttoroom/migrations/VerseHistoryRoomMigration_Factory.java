/*
 * Builds VerseHistoryRoomMigration objects from a VerseHistorySqliteDataSource, a VerseHistoryDao
 * and a SqliteToRoomMigrationTracker. Its data source type is the one SqliteMigrationsModule
 * provides from a DatabaseClient, so resolving it here also resolves the client. Providers are
 * stored at construction and only queried in get(), whose results go through newInstance to the
 * constructor.
 */
package com.lanmetra.esv.dbclienttoroom.migrations;

import com.lanmetra.esv.database.versehistory.VerseHistoryDao;
import com.lanmetra.esv.dbclienttoroom.data.VerseHistorySqliteDataSource;
import com.lanmetra.esv.dbclienttoroom.migration.SqliteToRoomMigrationTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerseHistoryRoomMigration_Factory implements Factory<VerseHistoryRoomMigration> {
  private final Provider<VerseHistorySqliteDataSource> sqliteDataSourceProvider;

  private final Provider<VerseHistoryDao> daoProvider;

  private final Provider<SqliteToRoomMigrationTracker> migrationTrackerProvider;

  public VerseHistoryRoomMigration_Factory(
      Provider<VerseHistorySqliteDataSource> sqliteDataSourceProvider,
      Provider<VerseHistoryDao> daoProvider,
      Provider<SqliteToRoomMigrationTracker> migrationTrackerProvider) {
    this.sqliteDataSourceProvider = sqliteDataSourceProvider;
    this.daoProvider = daoProvider;
    this.migrationTrackerProvider = migrationTrackerProvider;
  }

  @Override
  public VerseHistoryRoomMigration get() {
    // Queries source, DAO and tracker providers in that order on every call and constructs a new
    // migration each time.
    return newInstance(sqliteDataSourceProvider.get(), daoProvider.get(), migrationTrackerProvider.get());
  }

  public static VerseHistoryRoomMigration_Factory create(
      Provider<VerseHistorySqliteDataSource> sqliteDataSourceProvider,
      Provider<VerseHistoryDao> daoProvider,
      Provider<SqliteToRoomMigrationTracker> migrationTrackerProvider) {
    return new VerseHistoryRoomMigration_Factory(sqliteDataSourceProvider, daoProvider, migrationTrackerProvider);
  }

  public static VerseHistoryRoomMigration newInstance(VerseHistorySqliteDataSource sqliteDataSource,
      VerseHistoryDao dao, SqliteToRoomMigrationTracker migrationTracker) {
    return new VerseHistoryRoomMigration(sqliteDataSource, dao, migrationTracker);
  }
}
