/*
 * Supplies a LibraryMigrationChecker built from two use cases: one for library data and one for
 * reading-plans data. Both are passed to the static RealmMigrationsModule.INSTANCE. Because the
 * module is reached through that static instance, the factory holds only the two dependency
 * providers and no module reference. Each get() call resolves both use cases and asks the module
 * again.
 */
package com.lanmetra.esv.di;

import com.lanmetra.esv.library.migration.LibraryMigrationChecker;
import com.lanmetra.esv.realmtoroom.domain.NeedsRealmLibraryDataMigrationUseCase;
import com.lanmetra.esv.realmtoroom.domain.NeedsRealmReadingPlansDataMigrationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RealmMigrationsModule_ProvideLibraryMigrationCheckerFactory implements Factory<LibraryMigrationChecker> {
  /**
   * Resolved before the reading-plans provider on each get(), following the left-to-right order of
   * the arguments.
   */
  private final Provider<NeedsRealmLibraryDataMigrationUseCase> needsLibraryMigrationProvider;

  private final Provider<NeedsRealmReadingPlansDataMigrationUseCase> needsReadingPlansMigrationProvider;

  public RealmMigrationsModule_ProvideLibraryMigrationCheckerFactory(
      Provider<NeedsRealmLibraryDataMigrationUseCase> needsLibraryMigrationProvider,
      Provider<NeedsRealmReadingPlansDataMigrationUseCase> needsReadingPlansMigrationProvider) {
    this.needsLibraryMigrationProvider = needsLibraryMigrationProvider;
    this.needsReadingPlansMigrationProvider = needsReadingPlansMigrationProvider;
  }

  @Override
  public LibraryMigrationChecker get() {
    // Both use cases are passed even though this factory yields the library checker, so the module
    // receives the reading-plans dependency as well.
    return provideLibraryMigrationChecker(needsLibraryMigrationProvider.get(), needsReadingPlansMigrationProvider.get());
  }

  public static RealmMigrationsModule_ProvideLibraryMigrationCheckerFactory create(
      Provider<NeedsRealmLibraryDataMigrationUseCase> needsLibraryMigrationProvider,
      Provider<NeedsRealmReadingPlansDataMigrationUseCase> needsReadingPlansMigrationProvider) {
    return new RealmMigrationsModule_ProvideLibraryMigrationCheckerFactory(needsLibraryMigrationProvider, needsReadingPlansMigrationProvider);
  }

  public static LibraryMigrationChecker provideLibraryMigrationChecker(
      NeedsRealmLibraryDataMigrationUseCase needsRealmLibraryDataMigrationUseCase,
      NeedsRealmReadingPlansDataMigrationUseCase needsRealmReadingPlansDataMigrationUseCase) {
    // The null check turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RealmMigrationsModule.INSTANCE.provideLibraryMigrationChecker(needsRealmLibraryDataMigrationUseCase, needsRealmReadingPlansDataMigrationUseCase));
  }
}
