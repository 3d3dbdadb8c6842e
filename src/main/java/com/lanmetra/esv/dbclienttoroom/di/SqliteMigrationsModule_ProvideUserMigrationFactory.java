/*
 * Builds the UserToEncryptedStorageMigration for Dagger from a UserSqliteDataSource, an
 * EncryptedUserStorage and the SqliteToRoomMigrationTracker. get() resolves the three providers
 * and passes the results to provideUserMigration, which calls SqliteMigrationsModule.INSTANCE and
 * throws if the module returns null. Unlike the search history migration, it receives a data
 * source instead of a DatabaseClient directly.
 */
package com.lanmetra.esv.dbclienttoroom.di;

import com.lanmetra.esv.dbclienttoroom.data.UserSqliteDataSource;
import com.lanmetra.esv.dbclienttoroom.migration.SqliteToRoomMigrationTracker;
import com.lanmetra.esv.dbclienttoroom.migrations.UserToEncryptedStorageMigration;
import com.lanmetra.esv.user.data.EncryptedUserStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SqliteMigrationsModule_ProvideUserMigrationFactory implements Factory<UserToEncryptedStorageMigration> {
  private final Provider<UserSqliteDataSource> sqliteDataSourceProvider;

  private final Provider<EncryptedUserStorage> encryptedStorageProvider;

  private final Provider<SqliteToRoomMigrationTracker> migrationTrackerProvider;

  public SqliteMigrationsModule_ProvideUserMigrationFactory(
      Provider<UserSqliteDataSource> sqliteDataSourceProvider,
      Provider<EncryptedUserStorage> encryptedStorageProvider,
      Provider<SqliteToRoomMigrationTracker> migrationTrackerProvider) {
    this.sqliteDataSourceProvider = sqliteDataSourceProvider;
    this.encryptedStorageProvider = encryptedStorageProvider;
    this.migrationTrackerProvider = migrationTrackerProvider;
  }

  @Override
  public UserToEncryptedStorageMigration get() {
    // The providers are read in the order data source, encrypted storage, tracker on every call,
    // and this factory caches nothing.
    return provideUserMigration(sqliteDataSourceProvider.get(), encryptedStorageProvider.get(), migrationTrackerProvider.get());
  }

  public static SqliteMigrationsModule_ProvideUserMigrationFactory create(
      Provider<UserSqliteDataSource> sqliteDataSourceProvider,
      Provider<EncryptedUserStorage> encryptedStorageProvider,
      Provider<SqliteToRoomMigrationTracker> migrationTrackerProvider) {
    return new SqliteMigrationsModule_ProvideUserMigrationFactory(sqliteDataSourceProvider, encryptedStorageProvider, migrationTrackerProvider);
  }

  /**
   * checkNotNullFromProvides turns a null module result into a NullPointerException, so callers of
   * this method or of get() never receive null.
   */
  public static UserToEncryptedStorageMigration provideUserMigration(
      UserSqliteDataSource sqliteDataSource, EncryptedUserStorage encryptedStorage,
      SqliteToRoomMigrationTracker migrationTracker) {
    return Preconditions.checkNotNullFromProvides(SqliteMigrationsModule.INSTANCE.provideUserMigration(sqliteDataSource, encryptedStorage, migrationTracker));
  }
}
