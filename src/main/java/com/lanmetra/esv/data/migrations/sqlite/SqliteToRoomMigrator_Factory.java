/*
 * Provides SqliteToRoomMigrator objects built from an array of SqliteToRoomMigration instances
 * that the held provider returns on each get() call.
 */
package com.lanmetra.esv.data.migrations.sqlite;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SqliteToRoomMigrator_Factory implements Factory<SqliteToRoomMigrator> {
  private final Provider<SqliteToRoomMigration[]> migrationsProvider;

  public SqliteToRoomMigrator_Factory(Provider<SqliteToRoomMigration[]> migrationsProvider) {
    this.migrationsProvider = migrationsProvider;
  }

  @Override
  public SqliteToRoomMigrator get() {
    return newInstance(migrationsProvider.get());
  }

  public static SqliteToRoomMigrator_Factory create(
      Provider<SqliteToRoomMigration[]> migrationsProvider) {
    return new SqliteToRoomMigrator_Factory(migrationsProvider);
  }

  /**
   * Varargs lets direct callers list migrations one by one, while get() passes the provider's
   * array as is, so its element order is the order the migrator receives.
   */
  public static SqliteToRoomMigrator newInstance(SqliteToRoomMigration... migrations) {
    return new SqliteToRoomMigrator(migrations);
  }
}
