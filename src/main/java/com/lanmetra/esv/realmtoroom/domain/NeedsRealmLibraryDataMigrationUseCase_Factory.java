/*
 * Supplies NeedsRealmLibraryDataMigrationUseCase to Dagger from a RealmToRoomMigrationTracker
 * provider and a DatabaseClient provider. get resolves the tracker and then the client, and
 * newInstance passes them to the constructor in that order; create only stores the providers for
 * later calls.
 */
package com.lanmetra.esv.realmtoroom.domain;

import com.lanmetra.esv.dbclient.DatabaseClient;
import com.lanmetra.esv.realmtoroom.migration.RealmToRoomMigrationTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NeedsRealmLibraryDataMigrationUseCase_Factory implements Factory<NeedsRealmLibraryDataMigrationUseCase> {
  private final Provider<RealmToRoomMigrationTracker> migrationTrackerProvider;

  private final Provider<DatabaseClient> dbClientProvider;

  public NeedsRealmLibraryDataMigrationUseCase_Factory(
      Provider<RealmToRoomMigrationTracker> migrationTrackerProvider,
      Provider<DatabaseClient> dbClientProvider) {
    this.migrationTrackerProvider = migrationTrackerProvider;
    this.dbClientProvider = dbClientProvider;
  }

  @Override
  public NeedsRealmLibraryDataMigrationUseCase get() {
    // Nothing is cached: each call resolves both providers again and returns a new use case, so
    // whether the tracker or client is shared depends only on their bindings.
    return newInstance(migrationTrackerProvider.get(), dbClientProvider.get());
  }

  public static NeedsRealmLibraryDataMigrationUseCase_Factory create(
      Provider<RealmToRoomMigrationTracker> migrationTrackerProvider,
      Provider<DatabaseClient> dbClientProvider) {
    return new NeedsRealmLibraryDataMigrationUseCase_Factory(migrationTrackerProvider, dbClientProvider);
  }

  public static NeedsRealmLibraryDataMigrationUseCase newInstance(
      RealmToRoomMigrationTracker migrationTracker, DatabaseClient dbClient) {
    return new NeedsRealmLibraryDataMigrationUseCase(migrationTracker, dbClient);
  }
}
