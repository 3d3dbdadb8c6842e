/*
 * Supplies HighlightsRoomMigration instances to Dagger. A migration needs a
 * HighlightsSqliteDataSource, a HighlightsDao and a SqliteToRoomMigrationTracker; the factory
 * keeps a provider for each and resolves them only inside get(). newInstance can also be called
 * directly to build a migration from dependencies created outside the graph.
 */
package com.lanmetra.esv.dbclienttoroom.migrations;

import com.lanmetra.esv.database.highlights.HighlightsDao;
import com.lanmetra.esv.dbclienttoroom.data.HighlightsSqliteDataSource;
import com.lanmetra.esv.dbclienttoroom.migration.SqliteToRoomMigrationTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HighlightsRoomMigration_Factory implements Factory<HighlightsRoomMigration> {
  private final Provider<HighlightsSqliteDataSource> sqliteDataSourceProvider;

  private final Provider<HighlightsDao> daoProvider;

  private final Provider<SqliteToRoomMigrationTracker> migrationTrackerProvider;

  public HighlightsRoomMigration_Factory(
      Provider<HighlightsSqliteDataSource> sqliteDataSourceProvider,
      Provider<HighlightsDao> daoProvider,
      Provider<SqliteToRoomMigrationTracker> migrationTrackerProvider) {
    this.sqliteDataSourceProvider = sqliteDataSourceProvider;
    this.daoProvider = daoProvider;
    this.migrationTrackerProvider = migrationTrackerProvider;
  }

  @Override
  public HighlightsRoomMigration get() {
    // Providers are called in constructor order (data source, DAO, tracker), so any work done
    // while resolving them happens in that order too.
    return newInstance(sqliteDataSourceProvider.get(), daoProvider.get(), migrationTrackerProvider.get());
  }

  public static HighlightsRoomMigration_Factory create(
      Provider<HighlightsSqliteDataSource> sqliteDataSourceProvider, Provider<HighlightsDao> daoProvider,
      Provider<SqliteToRoomMigrationTracker> migrationTrackerProvider) {
    return new HighlightsRoomMigration_Factory(sqliteDataSourceProvider, daoProvider, migrationTrackerProvider);
  }

  public static HighlightsRoomMigration newInstance(HighlightsSqliteDataSource sqliteDataSource,
      HighlightsDao dao, SqliteToRoomMigrationTracker migrationTracker) {
    return new HighlightsRoomMigration(sqliteDataSource, dao, migrationTracker);
  }
}
