/*
 * Supplies a ReadingPlansMigrationChecker from the same two use cases that feed the library
 * checker: the library-data one and the reading-plans-data one. It obtains the checker from the
 * static RealmMigrationsModule.INSTANCE. The factory holds only the two providers. Each get()
 * resolves both use cases, library first, and calls the module anew, with no caching.
 */
package com.lanmetra.esv.di;

import com.lanmetra.esv.readingplans.migration.ReadingPlansMigrationChecker;
import com.lanmetra.esv.realmtoroom.domain.NeedsRealmLibraryDataMigrationUseCase;
import com.lanmetra.esv.realmtoroom.domain.NeedsRealmReadingPlansDataMigrationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RealmMigrationsModule_ProvideReadingPlansMigrationInterfaceFactory implements Factory<ReadingPlansMigrationChecker> {
  private final Provider<NeedsRealmLibraryDataMigrationUseCase> needsLibraryMigrationProvider;

  /**
   * Paired with the library-migration provider. The module receives both use cases even though the
   * result is the reading-plans checker.
   */
  private final Provider<NeedsRealmReadingPlansDataMigrationUseCase> needsReadingPlansMigrationProvider;

  public RealmMigrationsModule_ProvideReadingPlansMigrationInterfaceFactory(
      Provider<NeedsRealmLibraryDataMigrationUseCase> needsLibraryMigrationProvider,
      Provider<NeedsRealmReadingPlansDataMigrationUseCase> needsReadingPlansMigrationProvider) {
    this.needsLibraryMigrationProvider = needsLibraryMigrationProvider;
    this.needsReadingPlansMigrationProvider = needsReadingPlansMigrationProvider;
  }

  @Override
  public ReadingPlansMigrationChecker get() {
    // Delegates to the static method so injected and direct calls share one null-checked path.
    return provideReadingPlansMigrationInterface(needsLibraryMigrationProvider.get(), needsReadingPlansMigrationProvider.get());
  }

  public static RealmMigrationsModule_ProvideReadingPlansMigrationInterfaceFactory create(
      Provider<NeedsRealmLibraryDataMigrationUseCase> needsLibraryMigrationProvider,
      Provider<NeedsRealmReadingPlansDataMigrationUseCase> needsReadingPlansMigrationProvider) {
    return new RealmMigrationsModule_ProvideReadingPlansMigrationInterfaceFactory(needsLibraryMigrationProvider, needsReadingPlansMigrationProvider);
  }

  public static ReadingPlansMigrationChecker provideReadingPlansMigrationInterface(
      NeedsRealmLibraryDataMigrationUseCase needsRealmLibraryDataMigrationUseCase,
      NeedsRealmReadingPlansDataMigrationUseCase needsRealmReadingPlansDataMigrationUseCase) {
    // A null result from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(RealmMigrationsModule.INSTANCE.provideReadingPlansMigrationInterface(needsRealmLibraryDataMigrationUseCase, needsRealmReadingPlansDataMigrationUseCase));
  }
}
