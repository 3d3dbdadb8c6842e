/*
 * Assembles a BookmarksRoomMigration from three injected parts: a BookmarksSqliteDataSource, a
 * BookmarksDao and a SqliteToRoomMigrationTracker. get() resolves the three providers in that
 * order and hands the results to newInstance, which calls the constructor. Because the factory
 * holds providers rather than the objects, no dependency is obtained until a migration is
 * requested.
 */
package com.lanmetra.esv.dbclienttoroom.migrations;

import com.lanmetra.esv.database.bookmarks.BookmarksDao;
import com.lanmetra.esv.dbclienttoroom.data.BookmarksSqliteDataSource;
import com.lanmetra.esv.dbclienttoroom.migration.SqliteToRoomMigrationTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookmarksRoomMigration_Factory implements Factory<BookmarksRoomMigration> {
  private final Provider<BookmarksSqliteDataSource> sqliteDataSourceProvider;

  private final Provider<BookmarksDao> daoProvider;

  private final Provider<SqliteToRoomMigrationTracker> migrationTrackerProvider;

  public BookmarksRoomMigration_Factory(
      Provider<BookmarksSqliteDataSource> sqliteDataSourceProvider,
      Provider<BookmarksDao> daoProvider,
      Provider<SqliteToRoomMigrationTracker> migrationTrackerProvider) {
    this.sqliteDataSourceProvider = sqliteDataSourceProvider;
    this.daoProvider = daoProvider;
    this.migrationTrackerProvider = migrationTrackerProvider;
  }

  @Override
  public BookmarksRoomMigration get() {
    // Argument order follows the constructor: SQLite data source, then DAO, then tracker; each
    // call builds a new migration object.
    return newInstance(sqliteDataSourceProvider.get(), daoProvider.get(), migrationTrackerProvider.get());
  }

  public static BookmarksRoomMigration_Factory create(
      Provider<BookmarksSqliteDataSource> sqliteDataSourceProvider,
      Provider<BookmarksDao> daoProvider,
      Provider<SqliteToRoomMigrationTracker> migrationTrackerProvider) {
    return new BookmarksRoomMigration_Factory(sqliteDataSourceProvider, daoProvider, migrationTrackerProvider);
  }

  public static BookmarksRoomMigration newInstance(BookmarksSqliteDataSource sqliteDataSource,
      BookmarksDao dao, SqliteToRoomMigrationTracker migrationTracker) {
    return new BookmarksRoomMigration(sqliteDataSource, dao, migrationTracker);
  }
}
