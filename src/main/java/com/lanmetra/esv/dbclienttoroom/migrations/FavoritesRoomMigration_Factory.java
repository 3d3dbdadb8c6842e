/*
 * Assembles a FavoritesRoomMigration from a FavoritesSqliteDataSource, a FavoritesDao and a
 * SqliteToRoomMigrationTracker. The factory only stores the three providers; each get() call pulls
 * one object from each, in that order, and passes them to newInstance, which calls the
 * constructor. create and the public constructor are two equivalent ways to build the factory.
 */
package com.lanmetra.esv.dbclienttoroom.migrations;

import com.lanmetra.esv.database.favorites.FavoritesDao;
import com.lanmetra.esv.dbclienttoroom.data.FavoritesSqliteDataSource;
import com.lanmetra.esv.dbclienttoroom.migration.SqliteToRoomMigrationTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesRoomMigration_Factory implements Factory<FavoritesRoomMigration> {
  private final Provider<FavoritesSqliteDataSource> sqliteDataSourceProvider;

  private final Provider<FavoritesDao> daoProvider;

  private final Provider<SqliteToRoomMigrationTracker> migrationTrackerProvider;

  public FavoritesRoomMigration_Factory(
      Provider<FavoritesSqliteDataSource> sqliteDataSourceProvider,
      Provider<FavoritesDao> daoProvider,
      Provider<SqliteToRoomMigrationTracker> migrationTrackerProvider) {
    this.sqliteDataSourceProvider = sqliteDataSourceProvider;
    this.daoProvider = daoProvider;
    this.migrationTrackerProvider = migrationTrackerProvider;
  }

  @Override
  public FavoritesRoomMigration get() {
    // Every call yields a new migration object; whether its three dependencies are shared between
    // calls is decided by their own bindings, not here.
    return newInstance(sqliteDataSourceProvider.get(), daoProvider.get(), migrationTrackerProvider.get());
  }

  public static FavoritesRoomMigration_Factory create(
      Provider<FavoritesSqliteDataSource> sqliteDataSourceProvider, Provider<FavoritesDao> daoProvider,
      Provider<SqliteToRoomMigrationTracker> migrationTrackerProvider) {
    return new FavoritesRoomMigration_Factory(sqliteDataSourceProvider, daoProvider, migrationTrackerProvider);
  }

  public static FavoritesRoomMigration newInstance(FavoritesSqliteDataSource sqliteDataSource,
      FavoritesDao dao, SqliteToRoomMigrationTracker migrationTracker) {
    return new FavoritesRoomMigration(sqliteDataSource, dao, migrationTracker);
  }
}
