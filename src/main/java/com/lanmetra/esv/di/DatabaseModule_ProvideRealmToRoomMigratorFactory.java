/*
 * Assembles the RealmToRoomMigrator for injection from a library migration and a reading-plans
 * migration. get() resolves both providers and hands them through the static method to
 * DatabaseModule.INSTANCE, which must not return null. Instances of the reading-plans migration
 * type are built by ReadingPlansRealmToRoomMigrationFactory in this package, which itself needs a
 * copy use case and a migration tracker, so resolving this migrator can pull that whole chain.
 */
package com.lanmetra.esv.di;

import com.lanmetra.esv.realmtoroom.migration.LibraryRealmToRoomMigration;
import com.lanmetra.esv.realmtoroom.migration.ReadingPlansRealmToRoomMigration;
import com.lanmetra.esv.realmtoroom.migration.RealmToRoomMigrator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideRealmToRoomMigratorFactory implements Factory<RealmToRoomMigrator> {
  private final Provider<LibraryRealmToRoomMigration> libraryMigrationProvider;

  private final Provider<ReadingPlansRealmToRoomMigration> readingPlansMigrationProvider;

  public DatabaseModule_ProvideRealmToRoomMigratorFactory(
      Provider<LibraryRealmToRoomMigration> libraryMigrationProvider,
      Provider<ReadingPlansRealmToRoomMigration> readingPlansMigrationProvider) {
    this.libraryMigrationProvider = libraryMigrationProvider;
    this.readingPlansMigrationProvider = readingPlansMigrationProvider;
  }

  /**
   * The library migration is obtained first, then the reading-plans one; an exception from either
   * provider propagates out of get() before the module method runs.
   */
  @Override
  public RealmToRoomMigrator get() {
    return provideRealmToRoomMigrator(libraryMigrationProvider.get(), readingPlansMigrationProvider.get());
  }

  public static DatabaseModule_ProvideRealmToRoomMigratorFactory create(
      Provider<LibraryRealmToRoomMigration> libraryMigrationProvider,
      Provider<ReadingPlansRealmToRoomMigration> readingPlansMigrationProvider) {
    return new DatabaseModule_ProvideRealmToRoomMigratorFactory(libraryMigrationProvider, readingPlansMigrationProvider);
  }

  public static RealmToRoomMigrator provideRealmToRoomMigrator(
      LibraryRealmToRoomMigration libraryMigration,
      ReadingPlansRealmToRoomMigration readingPlansMigration) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideRealmToRoomMigrator(libraryMigration, readingPlansMigration));
  }
}
