/*
 * Builds NotesRoomMigration objects from a NotesSqliteDataSource, a NotesDao and a
 * SqliteToRoomMigrationTracker. The three providers are stored at construction and queried only
 * when get() runs, after which newInstance passes the resolved objects to the constructor in the
 * same order they were declared.
 */
package com.lanmetra.esv.dbclienttoroom.migrations;

import com.lanmetra.esv.database.notes.NotesDao;
import com.lanmetra.esv.dbclienttoroom.data.NotesSqliteDataSource;
import com.lanmetra.esv.dbclienttoroom.migration.SqliteToRoomMigrationTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotesRoomMigration_Factory implements Factory<NotesRoomMigration> {
  private final Provider<NotesSqliteDataSource> sqliteDataSourceProvider;

  private final Provider<NotesDao> daoProvider;

  private final Provider<SqliteToRoomMigrationTracker> migrationTrackerProvider;

  public NotesRoomMigration_Factory(Provider<NotesSqliteDataSource> sqliteDataSourceProvider,
      Provider<NotesDao> daoProvider,
      Provider<SqliteToRoomMigrationTracker> migrationTrackerProvider) {
    this.sqliteDataSourceProvider = sqliteDataSourceProvider;
    this.daoProvider = daoProvider;
    this.migrationTrackerProvider = migrationTrackerProvider;
  }

  @Override
  public NotesRoomMigration get() {
    // A new NotesRoomMigration is created on every call; any reuse of the data source, DAO or
    // tracker comes from their bindings.
    return newInstance(sqliteDataSourceProvider.get(), daoProvider.get(), migrationTrackerProvider.get());
  }

  public static NotesRoomMigration_Factory create(
      Provider<NotesSqliteDataSource> sqliteDataSourceProvider, Provider<NotesDao> daoProvider,
      Provider<SqliteToRoomMigrationTracker> migrationTrackerProvider) {
    return new NotesRoomMigration_Factory(sqliteDataSourceProvider, daoProvider, migrationTrackerProvider);
  }

  public static NotesRoomMigration newInstance(NotesSqliteDataSource sqliteDataSource,
      NotesDao dao, SqliteToRoomMigrationTracker migrationTracker) {
    return new NotesRoomMigration(sqliteDataSource, dao, migrationTracker);
  }
}
