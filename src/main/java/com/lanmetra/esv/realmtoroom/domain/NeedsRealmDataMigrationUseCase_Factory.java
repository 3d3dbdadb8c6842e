/*
 * Supplies NeedsRealmDataMigrationUseCase to Dagger, built from the migration tracker and from
 * NeedsRealmLibraryDataMigrationUseCase, so resolving this use case also resolves the library
 * migration check and whatever that check needs. get asks the tracker provider first, then the
 * library check provider, and hands both to newInstance, which calls the constructor in the same
 * order.
 */
package com.lanmetra.esv.realmtoroom.domain;

import com.lanmetra.esv.realmtoroom.migration.RealmToRoomMigrationTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NeedsRealmDataMigrationUseCase_Factory implements Factory<NeedsRealmDataMigrationUseCase> {
  private final Provider<RealmToRoomMigrationTracker> migrationTrackerProvider;

  /**
   * Because the library check is itself a use case with its own dependencies, each get here asks
   * this provider for one as well, rather than reusing a stored instance.
   */
  private final Provider<NeedsRealmLibraryDataMigrationUseCase> needsLibraryMigrationProvider;

  public NeedsRealmDataMigrationUseCase_Factory(
      Provider<RealmToRoomMigrationTracker> migrationTrackerProvider,
      Provider<NeedsRealmLibraryDataMigrationUseCase> needsLibraryMigrationProvider) {
    this.migrationTrackerProvider = migrationTrackerProvider;
    this.needsLibraryMigrationProvider = needsLibraryMigrationProvider;
  }

  @Override
  public NeedsRealmDataMigrationUseCase get() {
    return newInstance(migrationTrackerProvider.get(), needsLibraryMigrationProvider.get());
  }

  public static NeedsRealmDataMigrationUseCase_Factory create(
      Provider<RealmToRoomMigrationTracker> migrationTrackerProvider,
      Provider<NeedsRealmLibraryDataMigrationUseCase> needsLibraryMigrationProvider) {
    return new NeedsRealmDataMigrationUseCase_Factory(migrationTrackerProvider, needsLibraryMigrationProvider);
  }

  public static NeedsRealmDataMigrationUseCase newInstance(RealmToRoomMigrationTracker migrationTracker,
      NeedsRealmLibraryDataMigrationUseCase needsLibraryMigration) {
    return new NeedsRealmDataMigrationUseCase(migrationTracker, needsLibraryMigration);
  }
}
