/*
 * Provides the ReadingPlansRealmToRoomMigration for injection, built from a use case that copies
 * reading plans out of Realm and a Realm-to-Room migration tracker. get() pulls both from their
 * providers and passes them through the static provide method to DatabaseModule.INSTANCE, which
 * must return non-null or the call throws. Nothing is stored besides the two providers, so each
 * get() obtains its inputs afresh.
 */
package com.lanmetra.esv.di;

import com.lanmetra.esv.readingplans.domain.interactor.CopyReadingPlansFromRealmUseCase;
import com.lanmetra.esv.realmtoroom.migration.ReadingPlansRealmToRoomMigration;
import com.lanmetra.esv.realmtoroom.migration.RealmToRoomMigrationTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideReadingPlansRealmToRoomMigrationFactory implements Factory<ReadingPlansRealmToRoomMigration> {
  private final Provider<CopyReadingPlansFromRealmUseCase> copyReadingPlansFromRealmProvider;

  /**
   * The RealmToRoomMigrationTrackerFactory in this package produces instances of this type from a
   * Context and a CrashReporter.
   */
  private final Provider<RealmToRoomMigrationTracker> migrationTrackerProvider;

  public DatabaseModule_ProvideReadingPlansRealmToRoomMigrationFactory(
      Provider<CopyReadingPlansFromRealmUseCase> copyReadingPlansFromRealmProvider,
      Provider<RealmToRoomMigrationTracker> migrationTrackerProvider) {
    this.copyReadingPlansFromRealmProvider = copyReadingPlansFromRealmProvider;
    this.migrationTrackerProvider = migrationTrackerProvider;
  }

  @Override
  public ReadingPlansRealmToRoomMigration get() {
    return provideReadingPlansRealmToRoomMigration(copyReadingPlansFromRealmProvider.get(), migrationTrackerProvider.get());
  }

  public static DatabaseModule_ProvideReadingPlansRealmToRoomMigrationFactory create(
      Provider<CopyReadingPlansFromRealmUseCase> copyReadingPlansFromRealmProvider,
      Provider<RealmToRoomMigrationTracker> migrationTrackerProvider) {
    return new DatabaseModule_ProvideReadingPlansRealmToRoomMigrationFactory(copyReadingPlansFromRealmProvider, migrationTrackerProvider);
  }

  /**
   * The copy use case is resolved before the tracker, and a failure in either provider ends the
   * call before the module method runs.
   */
  public static ReadingPlansRealmToRoomMigration provideReadingPlansRealmToRoomMigration(
      CopyReadingPlansFromRealmUseCase copyReadingPlansFromRealm,
      RealmToRoomMigrationTracker migrationTracker) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideReadingPlansRealmToRoomMigration(copyReadingPlansFromRealm, migrationTracker));
  }
}
