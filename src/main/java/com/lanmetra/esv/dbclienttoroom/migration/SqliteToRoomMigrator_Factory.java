/*
 * Builds a SqliteToRoomMigrator from an array of SqliteToRoomMigration objects supplied by a
 * single provider.
 */
package com.lanmetra.esv.dbclienttoroom.migration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SqliteToRoomMigrator_Factory implements Factory<SqliteToRoomMigrator> {
  /**
   * The whole array comes from one binding, so this factory neither picks nor orders the
   * migrations; it passes them on as the provider returns them.
   */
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
   * Varargs lets direct callers list migrations inline; the array from get() is passed through as
   * it is, so an empty array yields a migrator with no migrations.
   */
  public static SqliteToRoomMigrator newInstance(SqliteToRoomMigration... migrations) {
    return new SqliteToRoomMigrator(migrations);
  }
}
