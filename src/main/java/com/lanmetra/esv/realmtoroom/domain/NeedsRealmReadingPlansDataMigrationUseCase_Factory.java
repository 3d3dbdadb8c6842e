/*
 * Supplies NeedsRealmReadingPlansDataMigrationUseCase to Dagger from a RealmToRoomMigrationTracker
 * provider and a GetReadingPlansFromRealmUseCase provider. The second dependency comes from the
 * reading plans package, so this factory ties the migration check to that package's Realm read.
 * get resolves the tracker first, then the reading plans use case, and newInstance calls the
 * constructor with both in that order.
 */
package com.lanmetra.esv.realmtoroom.domain;

import com.lanmetra.esv.readingplans.domain.interactor.GetReadingPlansFromRealmUseCase;
import com.lanmetra.esv.realmtoroom.migration.RealmToRoomMigrationTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NeedsRealmReadingPlansDataMigrationUseCase_Factory implements Factory<NeedsRealmReadingPlansDataMigrationUseCase> {
  private final Provider<RealmToRoomMigrationTracker> migrationTrackerProvider;

  private final Provider<GetReadingPlansFromRealmUseCase> getReadingPlansFromRealmProvider;

  public NeedsRealmReadingPlansDataMigrationUseCase_Factory(
      Provider<RealmToRoomMigrationTracker> migrationTrackerProvider,
      Provider<GetReadingPlansFromRealmUseCase> getReadingPlansFromRealmProvider) {
    this.migrationTrackerProvider = migrationTrackerProvider;
    this.getReadingPlansFromRealmProvider = getReadingPlansFromRealmProvider;
  }

  @Override
  public NeedsRealmReadingPlansDataMigrationUseCase get() {
    // Each call builds a fresh use case and asks both providers again, so a change in what the
    // providers return takes effect on the next get.
    return newInstance(migrationTrackerProvider.get(), getReadingPlansFromRealmProvider.get());
  }

  public static NeedsRealmReadingPlansDataMigrationUseCase_Factory create(
      Provider<RealmToRoomMigrationTracker> migrationTrackerProvider,
      Provider<GetReadingPlansFromRealmUseCase> getReadingPlansFromRealmProvider) {
    return new NeedsRealmReadingPlansDataMigrationUseCase_Factory(migrationTrackerProvider, getReadingPlansFromRealmProvider);
  }

  public static NeedsRealmReadingPlansDataMigrationUseCase newInstance(
      RealmToRoomMigrationTracker migrationTracker,
      GetReadingPlansFromRealmUseCase getReadingPlansFromRealm) {
    return new NeedsRealmReadingPlansDataMigrationUseCase(migrationTracker, getReadingPlansFromRealm);
  }
}
