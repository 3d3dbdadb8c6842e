/*
 * Builds a ReadingPlansRealmToRoomMigration from a use case that copies reading plans out of Realm
 * and a RealmToRoomMigrationTracker. It delegates to the static RealmMigrationsModule.INSTANCE.
 * Unlike the library migration, no delete use case is supplied to it here. get() resolves the copy
 * use case and then the tracker, and rebuilds the migration on every call.
 */
package com.lanmetra.esv.di;

import com.lanmetra.esv.readingplans.domain.interactor.CopyReadingPlansFromRealmUseCase;
import com.lanmetra.esv.realmtoroom.migration.ReadingPlansRealmToRoomMigration;
import com.lanmetra.esv.realmtoroom.migration.RealmToRoomMigrationTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RealmMigrationsModule_ProvideReadingPlansRealmToRoomMigrationFactory implements Factory<ReadingPlansRealmToRoomMigration> {
  private final Provider<CopyReadingPlansFromRealmUseCase> copyReadingPlansFromRealmProvider;

  /**
   * The same dependency type is passed to the library migration. Whether the two share one tracker
   * depends on the provider's scoping.
   */
  private final Provider<RealmToRoomMigrationTracker> migrationTrackerProvider;

  public RealmMigrationsModule_ProvideReadingPlansRealmToRoomMigrationFactory(
      Provider<CopyReadingPlansFromRealmUseCase> copyReadingPlansFromRealmProvider,
      Provider<RealmToRoomMigrationTracker> migrationTrackerProvider) {
    this.copyReadingPlansFromRealmProvider = copyReadingPlansFromRealmProvider;
    this.migrationTrackerProvider = migrationTrackerProvider;
  }

  @Override
  public ReadingPlansRealmToRoomMigration get() {
    // Arguments are evaluated left to right, so the copy use case is resolved before the tracker.
    return provideReadingPlansRealmToRoomMigration(copyReadingPlansFromRealmProvider.get(), migrationTrackerProvider.get());
  }

  public static RealmMigrationsModule_ProvideReadingPlansRealmToRoomMigrationFactory create(
      Provider<CopyReadingPlansFromRealmUseCase> copyReadingPlansFromRealmProvider,
      Provider<RealmToRoomMigrationTracker> migrationTrackerProvider) {
    return new RealmMigrationsModule_ProvideReadingPlansRealmToRoomMigrationFactory(copyReadingPlansFromRealmProvider, migrationTrackerProvider);
  }

  public static ReadingPlansRealmToRoomMigration provideReadingPlansRealmToRoomMigration(
      CopyReadingPlansFromRealmUseCase copyReadingPlansFromRealmUseCase,
      RealmToRoomMigrationTracker migrationTracker) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(RealmMigrationsModule.INSTANCE.provideReadingPlansRealmToRoomMigration(copyReadingPlansFromRealmUseCase, migrationTracker));
  }
}
