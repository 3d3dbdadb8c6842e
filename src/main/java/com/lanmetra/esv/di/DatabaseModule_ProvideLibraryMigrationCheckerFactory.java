/*
 * Builds a LibraryMigrationChecker from a NeedsRealmLibraryDataMigrationUseCase and a
 * NeedsRealmReadingPlansDataMigrationUseCase. Both are held as providers and resolved only inside
 * get(), the library one first, then passed to DatabaseModule.INSTANCE through the static helper.
 * A null checker from the module becomes a NullPointerException, so get() either returns a checker
 * or throws.
 */
package com.lanmetra.esv.di;

import com.lanmetra.esv.library.migration.LibraryMigrationChecker;
import com.lanmetra.esv.realmtoroom.domain.NeedsRealmLibraryDataMigrationUseCase;
import com.lanmetra.esv.realmtoroom.domain.NeedsRealmReadingPlansDataMigrationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideLibraryMigrationCheckerFactory implements Factory<LibraryMigrationChecker> {
  /**
   * This is resolved on every get() call, and this factory keeps no use case between calls.
   */
  private final Provider<NeedsRealmLibraryDataMigrationUseCase> needsLibraryMigrationProvider;

  private final Provider<NeedsRealmReadingPlansDataMigrationUseCase> needsReadingPlansMigrationProvider;

  public DatabaseModule_ProvideLibraryMigrationCheckerFactory(
      Provider<NeedsRealmLibraryDataMigrationUseCase> needsLibraryMigrationProvider,
      Provider<NeedsRealmReadingPlansDataMigrationUseCase> needsReadingPlansMigrationProvider) {
    this.needsLibraryMigrationProvider = needsLibraryMigrationProvider;
    this.needsReadingPlansMigrationProvider = needsReadingPlansMigrationProvider;
  }

  @Override
  public LibraryMigrationChecker get() {
    // The library use case is obtained before the reading plans one because Java evaluates
    // arguments left to right. If the first provider throws, the second is never asked.
    return provideLibraryMigrationChecker(needsLibraryMigrationProvider.get(), needsReadingPlansMigrationProvider.get());
  }

  public static DatabaseModule_ProvideLibraryMigrationCheckerFactory create(
      Provider<NeedsRealmLibraryDataMigrationUseCase> needsLibraryMigrationProvider,
      Provider<NeedsRealmReadingPlansDataMigrationUseCase> needsReadingPlansMigrationProvider) {
    return new DatabaseModule_ProvideLibraryMigrationCheckerFactory(needsLibraryMigrationProvider, needsReadingPlansMigrationProvider);
  }

  public static LibraryMigrationChecker provideLibraryMigrationChecker(
      NeedsRealmLibraryDataMigrationUseCase needsLibraryMigrationUseCase,
      NeedsRealmReadingPlansDataMigrationUseCase needsReadingPlansMigrationUseCase) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideLibraryMigrationChecker(needsLibraryMigrationUseCase, needsReadingPlansMigrationUseCase));
  }
}
