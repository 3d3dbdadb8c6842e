/*
 * Creates UserToEncryptedStorageMigration, the one migration in this set whose target is an
 * EncryptedUserStorage rather than a DAO. Its source is the UserSqliteDataSource that
 * SqliteMigrationsModule builds from a DatabaseClient, and it takes the same
 * SqliteToRoomMigrationTracker type as the other migrations. All three providers are resolved at
 * get() time and passed through newInstance to the constructor.
 */
package com.lanmetra.esv.dbclienttoroom.migrations;

import com.lanmetra.esv.dbclienttoroom.data.UserSqliteDataSource;
import com.lanmetra.esv.dbclienttoroom.migration.SqliteToRoomMigrationTracker;
import com.lanmetra.esv.user.data.EncryptedUserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserToEncryptedStorageMigration_Factory implements Factory<UserToEncryptedStorageMigration> {
  private final Provider<UserSqliteDataSource> sqliteDataSourceProvider;

  /**
   * Destination for the migrated user data; it stands where the other migrations take a DAO.
   */
  private final Provider<EncryptedUserStorage> encryptedStorageProvider;

  private final Provider<SqliteToRoomMigrationTracker> migrationTrackerProvider;

  public UserToEncryptedStorageMigration_Factory(
      Provider<UserSqliteDataSource> sqliteDataSourceProvider,
      Provider<EncryptedUserStorage> encryptedStorageProvider,
      Provider<SqliteToRoomMigrationTracker> migrationTrackerProvider) {
    this.sqliteDataSourceProvider = sqliteDataSourceProvider;
    this.encryptedStorageProvider = encryptedStorageProvider;
    this.migrationTrackerProvider = migrationTrackerProvider;
  }

  @Override
  public UserToEncryptedStorageMigration get() {
    // Order matches the constructor: SQLite source, encrypted storage, tracker; a new migration
    // object is returned on each call.
    return newInstance(sqliteDataSourceProvider.get(), encryptedStorageProvider.get(), migrationTrackerProvider.get());
  }

  public static UserToEncryptedStorageMigration_Factory create(
      Provider<UserSqliteDataSource> sqliteDataSourceProvider,
      Provider<EncryptedUserStorage> encryptedStorageProvider,
      Provider<SqliteToRoomMigrationTracker> migrationTrackerProvider) {
    return new UserToEncryptedStorageMigration_Factory(sqliteDataSourceProvider, encryptedStorageProvider, migrationTrackerProvider);
  }

  public static UserToEncryptedStorageMigration newInstance(UserSqliteDataSource sqliteDataSource,
      EncryptedUserStorage encryptedStorage, SqliteToRoomMigrationTracker migrationTracker) {
    return new UserToEncryptedStorageMigration(sqliteDataSource, encryptedStorage, migrationTracker);
  }
}
