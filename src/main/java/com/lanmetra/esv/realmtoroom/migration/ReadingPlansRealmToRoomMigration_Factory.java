/*
 * Supplies ReadingPlansRealmToRoomMigration objects from a provider of the Realm reading-plans
 * copy use case and a provider of the migration tracker. Unlike the library migration factory, it
 * takes no delete dependency; get() resolves both providers and passes them to newInstance(),
 * which calls the constructor.
 */
package com.lanmetra.esv.realmtoroom.migration;

import com.lanmetra.esv.readingplans.domain.interactor.CopyReadingPlansFromRealmUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadingPlansRealmToRoomMigration_Factory implements Factory<ReadingPlansRealmToRoomMigration> {
  private final Provider<CopyReadingPlansFromRealmUseCase> copyReadingPlansFromRealmProvider;

  private final Provider<RealmToRoomMigrationTracker> migrationTrackerProvider;

  public ReadingPlansRealmToRoomMigration_Factory(
      Provider<CopyReadingPlansFromRealmUseCase> copyReadingPlansFromRealmProvider,
      Provider<RealmToRoomMigrationTracker> migrationTrackerProvider) {
    this.copyReadingPlansFromRealmProvider = copyReadingPlansFromRealmProvider;
    this.migrationTrackerProvider = migrationTrackerProvider;
  }

  @Override
  public ReadingPlansRealmToRoomMigration get() {
    // Resolves the copy use case before the tracker and returns a new migration each time;
    // repeated calls do not reuse an earlier instance.
    return newInstance(copyReadingPlansFromRealmProvider.get(), migrationTrackerProvider.get());
  }

  public static ReadingPlansRealmToRoomMigration_Factory create(
      Provider<CopyReadingPlansFromRealmUseCase> copyReadingPlansFromRealmProvider,
      Provider<RealmToRoomMigrationTracker> migrationTrackerProvider) {
    return new ReadingPlansRealmToRoomMigration_Factory(copyReadingPlansFromRealmProvider, migrationTrackerProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies.
   */
  public static ReadingPlansRealmToRoomMigration newInstance(
      CopyReadingPlansFromRealmUseCase copyReadingPlansFromRealm,
      RealmToRoomMigrationTracker migrationTracker) {
    return new ReadingPlansRealmToRoomMigration(copyReadingPlansFromRealm, migrationTracker);
  }
}
