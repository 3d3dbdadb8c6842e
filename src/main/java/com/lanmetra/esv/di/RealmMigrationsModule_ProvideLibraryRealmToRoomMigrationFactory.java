/*
 * Assembles a LibraryRealmToRoomMigration from three dependencies: a use case that deletes Realm
 * library data, one that copies it, and a RealmToRoomMigrationTracker. get() resolves them in that
 * order and hands them to the static RealmMigrationsModule.INSTANCE, which builds the migration.
 * The result is checked for null. No instance is cached, so the module is asked again on every
 * get().
 */
package com.lanmetra.esv.di;

import com.lanmetra.esv.library.domain.interactor.CopyRealmLibraryDataUseCase;
import com.lanmetra.esv.realmtoroom.domain.DeleteRealmLibraryDataUseCase;
import com.lanmetra.esv.realmtoroom.migration.LibraryRealmToRoomMigration;
import com.lanmetra.esv.realmtoroom.migration.RealmToRoomMigrationTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RealmMigrationsModule_ProvideLibraryRealmToRoomMigrationFactory implements Factory<LibraryRealmToRoomMigration> {
  private final Provider<DeleteRealmLibraryDataUseCase> deleteRealmLibraryDataProvider;

  private final Provider<CopyRealmLibraryDataUseCase> copyRealmLibraryDataProvider;

  /**
   * The same tracker type is also injected into the reading-plans migration. Whether both receive
   * one shared tracker depends on the scoping of the provider wired in, not on this factory.
   */
  private final Provider<RealmToRoomMigrationTracker> migrationTrackerProvider;

  public RealmMigrationsModule_ProvideLibraryRealmToRoomMigrationFactory(
      Provider<DeleteRealmLibraryDataUseCase> deleteRealmLibraryDataProvider,
      Provider<CopyRealmLibraryDataUseCase> copyRealmLibraryDataProvider,
      Provider<RealmToRoomMigrationTracker> migrationTrackerProvider) {
    this.deleteRealmLibraryDataProvider = deleteRealmLibraryDataProvider;
    this.copyRealmLibraryDataProvider = copyRealmLibraryDataProvider;
    this.migrationTrackerProvider = migrationTrackerProvider;
  }

  @Override
  public LibraryRealmToRoomMigration get() {
    // The providers are queried delete, copy, tracker, because Java evaluates arguments left to
    // right. Any side effect of resolving them happens in that order.
    return provideLibraryRealmToRoomMigration(deleteRealmLibraryDataProvider.get(), copyRealmLibraryDataProvider.get(), migrationTrackerProvider.get());
  }

  public static RealmMigrationsModule_ProvideLibraryRealmToRoomMigrationFactory create(
      Provider<DeleteRealmLibraryDataUseCase> deleteRealmLibraryDataProvider,
      Provider<CopyRealmLibraryDataUseCase> copyRealmLibraryDataProvider,
      Provider<RealmToRoomMigrationTracker> migrationTrackerProvider) {
    return new RealmMigrationsModule_ProvideLibraryRealmToRoomMigrationFactory(deleteRealmLibraryDataProvider, copyRealmLibraryDataProvider, migrationTrackerProvider);
  }

  public static LibraryRealmToRoomMigration provideLibraryRealmToRoomMigration(
      DeleteRealmLibraryDataUseCase deleteRealmLibraryDataUseCase,
      CopyRealmLibraryDataUseCase copyRealmLibraryDataUseCase,
      RealmToRoomMigrationTracker migrationTracker) {
    // Throws NullPointerException if the module returns null. Otherwise it returns the module's
    // object unchanged.
    return Preconditions.checkNotNullFromProvides(RealmMigrationsModule.INSTANCE.provideLibraryRealmToRoomMigration(deleteRealmLibraryDataUseCase, copyRealmLibraryDataUseCase, migrationTracker));
  }
}
