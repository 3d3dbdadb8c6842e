/*
 * Builds MigrateRealmDataWorker instances by combining the Context and WorkerParameters passed to
 * get() with a RealmToRoomMigrator taken from an injected provider.
 */
package com.lanmetra.esv.realmtoroom.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.lanmetra.esv.realmtoroom.migration.RealmToRoomMigrator;

import javax.inject.Provider;

public final class MigrateRealmDataWorker_Factory {
  private final Provider<RealmToRoomMigrator> migratorProvider;

  public MigrateRealmDataWorker_Factory(Provider<RealmToRoomMigrator> migratorProvider) {
    this.migratorProvider = migratorProvider;
  }

  public MigrateRealmDataWorker get(Context context, WorkerParameters workerParams) {
    // The migrator provider is queried on every call, while the context and parameters are passed
    // through unchanged.
    return newInstance(context, workerParams, migratorProvider.get());
  }

  public static MigrateRealmDataWorker_Factory create(
      Provider<RealmToRoomMigrator> migratorProvider) {
    return new MigrateRealmDataWorker_Factory(migratorProvider);
  }

  /**
   * Builds the worker directly from all three values, with no provider involved.
   */
  public static MigrateRealmDataWorker newInstance(Context context, WorkerParameters workerParams,
      RealmToRoomMigrator migrator) {
    return new MigrateRealmDataWorker(context, workerParams, migrator);
  }
}
