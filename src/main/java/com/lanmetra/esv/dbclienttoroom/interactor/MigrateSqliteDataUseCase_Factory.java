/*
 * Produces MigrateSqliteDataUseCase objects for Dagger, each built around a SqliteToRoomMigrator
 * taken from the injected provider when get() runs. Both get() and direct callers construct the
 * use case through newInstance.
 */
package com.lanmetra.esv.dbclienttoroom.interactor;

import com.lanmetra.esv.dbclienttoroom.migration.SqliteToRoomMigrator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link javax.inject.Provider} which creates a {@link MigrateSqliteDataUseCase}.
 */
public final class MigrateSqliteDataUseCase_Factory implements Factory<MigrateSqliteDataUseCase> {
  private final Provider<SqliteToRoomMigrator> migratorProvider;

  public MigrateSqliteDataUseCase_Factory(Provider<SqliteToRoomMigrator> migratorProvider) {
    this.migratorProvider = migratorProvider;
  }

  @Override
  public MigrateSqliteDataUseCase get() {
    // Each call asks the provider again and builds a new use case; whether the migrator is shared
    // between calls depends on how that provider is bound.
    return newInstance(migratorProvider.get());
  }

  public static MigrateSqliteDataUseCase_Factory create(
      Provider<SqliteToRoomMigrator> migratorProvider) {
    return new MigrateSqliteDataUseCase_Factory(migratorProvider);
  }

  public static MigrateSqliteDataUseCase newInstance(SqliteToRoomMigrator migrator) {
    return new MigrateSqliteDataUseCase(migrator);
  }
}
