/*
 * Supplies a RealmToRoomMigrator that combines a library migration and a reading-plans migration,
 * obtained from the static RealmMigrationsModule.INSTANCE. get() resolves the library migration
 * first, then the reading-plans one. Each of those may in turn resolve its own use cases and
 * tracker, depending on the providers wired in. Nothing is cached, so every get() rebuilds both
 * migrations' chains unless their providers are scoped.
 */
package com.lanmetra.esv.di;

import com.lanmetra.esv.realmtoroom.migration.LibraryRealmToRoomMigration;
import com.lanmetra.esv.realmtoroom.migration.ReadingPlansRealmToRoomMigration;
import com.lanmetra.esv.realmtoroom.migration.RealmToRoomMigrator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RealmMigrationsModule_ProvideRealmToRoomMigratorFactory implements Factory<RealmToRoomMigrator> {
  /**
   * Resolved before readingPlansMigrationProvider on each get(), following the argument order.
   */
  private final Provider<LibraryRealmToRoomMigration> libraryMigrationProvider;

  private final Provider<ReadingPlansRealmToRoomMigration> readingPlansMigrationProvider;

  public RealmMigrationsModule_ProvideRealmToRoomMigratorFactory(
      Provider<LibraryRealmToRoomMigration> libraryMigrationProvider,
      Provider<ReadingPlansRealmToRoomMigration> readingPlansMigrationProvider) {
    this.libraryMigrationProvider = libraryMigrationProvider;
    this.readingPlansMigrationProvider = readingPlansMigrationProvider;
  }

  @Override
  public RealmToRoomMigrator get() {
    return provideRealmToRoomMigrator(libraryMigrationProvider.get(), readingPlansMigrationProvider.get());
  }

  public static RealmMigrationsModule_ProvideRealmToRoomMigratorFactory create(
      Provider<LibraryRealmToRoomMigration> libraryMigrationProvider,
      Provider<ReadingPlansRealmToRoomMigration> readingPlansMigrationProvider) {
    return new RealmMigrationsModule_ProvideRealmToRoomMigratorFactory(libraryMigrationProvider, readingPlansMigrationProvider);
  }

  public static RealmToRoomMigrator provideRealmToRoomMigrator(
      LibraryRealmToRoomMigration libraryMigration,
      ReadingPlansRealmToRoomMigration readingPlansMigration) {
    // The module's result is checked for null and otherwise returned as is.
    return Preconditions.checkNotNullFromProvides(RealmMigrationsModule.INSTANCE.provideRealmToRoomMigrator(libraryMigration, readingPlansMigration));
  }
}
