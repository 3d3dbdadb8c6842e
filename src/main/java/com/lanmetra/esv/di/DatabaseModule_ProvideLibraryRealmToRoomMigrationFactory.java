/*
 * Assembles a LibraryRealmToRoomMigration from a DeleteRealmLibraryDataUseCase, a
 * CopyRealmLibraryDataUseCase and a RealmToRoomMigrationTracker. The constructor stores the three
 * providers untouched. get() resolves them in that order and passes them, unchanged and in the
 * same order, to DatabaseModule.INSTANCE through the static helper. The helper throws
 * NullPointerException if the module returns null, so a get() that returns always yields a
 * migration object.
 */
package com.lanmetra.esv.di;

import com.lanmetra.esv.library.domain.interactor.CopyRealmLibraryDataUseCase;
import com.lanmetra.esv.realmtoroom.domain.DeleteRealmLibraryDataUseCase;
import com.lanmetra.esv.realmtoroom.migration.LibraryRealmToRoomMigration;
import com.lanmetra.esv.realmtoroom.migration.RealmToRoomMigrationTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideLibraryRealmToRoomMigrationFactory implements Factory<LibraryRealmToRoomMigration> {
  private final Provider<DeleteRealmLibraryDataUseCase> deleteRealmLibraryDataProvider;

  private final Provider<CopyRealmLibraryDataUseCase> copyRealmLibraryDataProvider;

  private final Provider<RealmToRoomMigrationTracker> migrationTrackerProvider;

  public DatabaseModule_ProvideLibraryRealmToRoomMigrationFactory(
      Provider<DeleteRealmLibraryDataUseCase> deleteRealmLibraryDataProvider,
      Provider<CopyRealmLibraryDataUseCase> copyRealmLibraryDataProvider,
      Provider<RealmToRoomMigrationTracker> migrationTrackerProvider) {
    this.deleteRealmLibraryDataProvider = deleteRealmLibraryDataProvider;
    this.copyRealmLibraryDataProvider = copyRealmLibraryDataProvider;
    this.migrationTrackerProvider = migrationTrackerProvider;
  }

  @Override
  public LibraryRealmToRoomMigration get() {
    // Left-to-right evaluation means the delete use case is resolved before the copy use case and
    // the tracker. If an earlier provider throws, the later ones are never asked.
    return provideLibraryRealmToRoomMigration(deleteRealmLibraryDataProvider.get(), copyRealmLibraryDataProvider.get(), migrationTrackerProvider.get());
  }

  public static DatabaseModule_ProvideLibraryRealmToRoomMigrationFactory create(
      Provider<DeleteRealmLibraryDataUseCase> deleteRealmLibraryDataProvider,
      Provider<CopyRealmLibraryDataUseCase> copyRealmLibraryDataProvider,
      Provider<RealmToRoomMigrationTracker> migrationTrackerProvider) {
    return new DatabaseModule_ProvideLibraryRealmToRoomMigrationFactory(deleteRealmLibraryDataProvider, copyRealmLibraryDataProvider, migrationTrackerProvider);
  }

  /**
   * The parameter order is delete, copy, then tracker, matching the fields and the module method
   * call below.
   */
  public static LibraryRealmToRoomMigration provideLibraryRealmToRoomMigration(
      DeleteRealmLibraryDataUseCase deleteRealmLibraryData,
      CopyRealmLibraryDataUseCase copyRealmLibraryData,
      RealmToRoomMigrationTracker migrationTracker) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideLibraryRealmToRoomMigration(deleteRealmLibraryData, copyRealmLibraryData, migrationTracker));
  }
}
