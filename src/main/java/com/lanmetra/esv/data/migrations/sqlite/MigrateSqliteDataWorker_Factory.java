/*
 * Creates MigrateSqliteDataWorker objects by combining two runtime arguments, a Context and
 * WorkerParameters, with a SqliteToRoomMigrator drawn from the injected provider. It does not
 * implement Factory, because its get() needs those runtime arguments, which Dagger cannot supply.
 */
package com.lanmetra.esv.data.migrations.sqlite;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

public final class MigrateSqliteDataWorker_Factory {
  private final Provider<SqliteToRoomMigrator> migratorProvider;

  public MigrateSqliteDataWorker_Factory(Provider<SqliteToRoomMigrator> migratorProvider) {
    this.migratorProvider = migratorProvider;
  }

  /**
   * The migrator is fetched per call, so each worker receives whatever the provider returns at
   * that moment, alongside the caller's context and parameters.
   */
  public MigrateSqliteDataWorker get(Context context, WorkerParameters workerParams) {
    return newInstance(context, workerParams, migratorProvider.get());
  }

  public static MigrateSqliteDataWorker_Factory create(
      Provider<SqliteToRoomMigrator> migratorProvider) {
    return new MigrateSqliteDataWorker_Factory(migratorProvider);
  }

  public static MigrateSqliteDataWorker newInstance(Context context, WorkerParameters workerParams,
      SqliteToRoomMigrator migrator) {
    return new MigrateSqliteDataWorker(context, workerParams, migrator);
  }
}
