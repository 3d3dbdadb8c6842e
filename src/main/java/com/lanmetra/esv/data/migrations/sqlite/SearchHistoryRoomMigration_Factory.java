/*
 * Supplies SearchHistoryRoomMigration objects to Dagger, each built from a DatabaseClient, a
 * SearchHistoryDao and a SqliteToRoomMigrationTracker. The constructor and create() only store the
 * three providers. get() asks each provider once, in that order, and passes the results to
 * newInstance, which calls the migration's constructor with the same argument order.
 */
package com.lanmetra.esv.data.migrations.sqlite;

import com.lanmetra.esv.database.searchhistory.SearchHistoryDao;
import com.lanmetra.esv.dbclient.DatabaseClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchHistoryRoomMigration_Factory implements Factory<SearchHistoryRoomMigration> {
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
    // Each call yields a new migration, but the client, DAO and tracker it receives are as shared
    // or as fresh as their own provider bindings make them.
    return newInstance(dbClientProvider.get(), daoProvider.get(), migrationTrackerProvider.get());
  }

  public static SearchHistoryRoomMigration_Factory create(Provider<DatabaseClient> dbClientProvider,
      Provider<SearchHistoryDao> daoProvider,
      Provider<SqliteToRoomMigrationTracker> migrationTrackerProvider) {
    return new SearchHistoryRoomMigration_Factory(dbClientProvider, daoProvider, migrationTrackerProvider);
  }

  public static SearchHistoryRoomMigration newInstance(DatabaseClient dbClient, SearchHistoryDao dao,
      SqliteToRoomMigrationTracker migrationTracker) {
    return new SearchHistoryRoomMigration(dbClient, dao, migrationTracker);
  }
}
