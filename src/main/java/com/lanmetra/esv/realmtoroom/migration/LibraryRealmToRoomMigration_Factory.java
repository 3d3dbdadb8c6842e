/*
 * Supplies LibraryRealmToRoomMigration objects by resolving three providers each time get() runs:
 * deleting Realm library data, copying it, and the migration tracker. The constructor only stores
 * the providers, so no dependency is created until an instance is requested; newInstance()
 * performs the constructor call with already resolved values.
 */
package com.lanmetra.esv.realmtoroom.migration;

import com.lanmetra.esv.library.domain.interactor.CopyRealmLibraryDataUseCase;
import com.lanmetra.esv.realmtoroom.domain.DeleteRealmLibraryDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LibraryRealmToRoomMigration_Factory implements Factory<LibraryRealmToRoomMigration> {
  private final Provider<DeleteRealmLibraryDataUseCase> deleteRealmLibraryDataProvider;

  private final Provider<CopyRealmLibraryDataUseCase> copyRealmLibraryDataProvider;

  /**
   * The reading-plans migration factory also takes a provider of this tracker type, so whether
   * both migrations share one tracker depends on how this provider is bound.
   */
  private final Provider<RealmToRoomMigrationTracker> migrationTrackerProvider;

  public LibraryRealmToRoomMigration_Factory(
      Provider<DeleteRealmLibraryDataUseCase> deleteRealmLibraryDataProvider,
      Provider<CopyRealmLibraryDataUseCase> copyRealmLibraryDataProvider,
      Provider<RealmToRoomMigrationTracker> migrationTrackerProvider) {
    this.deleteRealmLibraryDataProvider = deleteRealmLibraryDataProvider;
    this.copyRealmLibraryDataProvider = copyRealmLibraryDataProvider;
    this.migrationTrackerProvider = migrationTrackerProvider;
  }

  @Override
  public LibraryRealmToRoomMigration get() {
    // The providers are resolved in argument order (delete, copy, tracker), and a new migration is
    // built on each call.
    return newInstance(deleteRealmLibraryDataProvider.get(), copyRealmLibraryDataProvider.get(), migrationTrackerProvider.get());
  }

  public static LibraryRealmToRoomMigration_Factory create(
      Provider<DeleteRealmLibraryDataUseCase> deleteRealmLibraryDataProvider,
      Provider<CopyRealmLibraryDataUseCase> copyRealmLibraryDataProvider,
      Provider<RealmToRoomMigrationTracker> migrationTrackerProvider) {
    return new LibraryRealmToRoomMigration_Factory(deleteRealmLibraryDataProvider, copyRealmLibraryDataProvider, migrationTrackerProvider);
  }

  public static LibraryRealmToRoomMigration newInstance(
      DeleteRealmLibraryDataUseCase deleteRealmLibraryData,
      CopyRealmLibraryDataUseCase copyRealmLibraryData, RealmToRoomMigrationTracker migrationTracker) {
    return new LibraryRealmToRoomMigration(deleteRealmLibraryData, copyRealmLibraryData, migrationTracker);
  }
}
