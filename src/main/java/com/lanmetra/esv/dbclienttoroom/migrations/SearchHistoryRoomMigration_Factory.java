/*
 * Builds SearchHistoryRoomMigration objects. Unlike the bookmark, favorite, highlight, note and
 * verse-history migrations, it receives the DatabaseClient itself rather than a dedicated SQLite
 * data source, along with a SearchHistoryDao and the migration tracker. All three are resolved in
 * get() and passed through newInstance to the constructor.
 */
package com.lanmetra.esv.dbclienttoroom.migrations;

import com.lanmetra.esv.database.searchhistory.SearchHistoryDao;
import com.lanmetra.esv.dbclient.DatabaseClient;
import com.lanmetra.esv.dbclienttoroom.migration.SqliteToRoomMigrationTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchHistoryRoomMigration_Factory implements Factory<SearchHistoryRoomMigration> {
  /**
   * The raw client is handed to the migration unchanged; no data source object wraps it in this
   * path.
   */
  private final Provider<DatabaseClient> dbClientProvider;

  private final Provider<SearchHistoryDao> daoProvider;

  private final Provider<SqliteToRoomMigrationTracker> migrationTrackerProvider;

  public SearchHistoryRoomMigration_Factory(Provider<DatabaseClient> dbClientProvider,
      Provider<SearchHistoryDao> daoProvider,
      Provider<SqliteToRoomMigrationTracker> migrationTrackerProvider) {
    this.dbClientProvider = dbClientProvider;
    this.daoProvider = daoProvider;
    this.migrationTrackerProvider = migrationTrackerProvider;
  }

  @Override
  public SearchHistoryRoomMigration get() {
    // Resolves client, DAO and tracker in that order on each call and returns a new migration.
    return newInstance(dbClientProvider.get(), daoProvider.get(), migrationTrackerProvider.get());
  }

  public static SearchHistoryRoomMigration_Factory create(
      Provider<DatabaseClient> dbClientProvider, Provider<SearchHistoryDao> daoProvider,
      Provider<SqliteToRoomMigrationTracker> migrationTrackerProvider) {
    return new SearchHistoryRoomMigration_Factory(dbClientProvider, daoProvider, migrationTrackerProvider);
  }

  public static SearchHistoryRoomMigration newInstance(DatabaseClient dbClient,
      SearchHistoryDao dao, SqliteToRoomMigrationTracker migrationTracker) {
    return new SearchHistoryRoomMigration(dbClient, dao, migrationTracker);
  }
}
