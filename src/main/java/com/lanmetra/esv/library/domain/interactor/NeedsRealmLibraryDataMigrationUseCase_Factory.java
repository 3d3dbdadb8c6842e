/*
 * Builds a NeedsRealmLibraryDataMigrationUseCase for Dagger, taking a LibraryMigrationChecker from
 * the held provider each time get() is called.
 */
package com.lanmetra.esv.library.domain.interactor;

import com.lanmetra.esv.library.migration.LibraryMigrationChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NeedsRealmLibraryDataMigrationUseCase_Factory implements Factory<NeedsRealmLibraryDataMigrationUseCase> {
  /**
   * The provider is asked for a value only inside get(), so its scoping decides whether use cases
   * share one checker.
   */
  private final Provider<LibraryMigrationChecker> migrationCheckerProvider;

  public NeedsRealmLibraryDataMigrationUseCase_Factory(
      Provider<LibraryMigrationChecker> migrationCheckerProvider) {
    this.migrationCheckerProvider = migrationCheckerProvider;
  }

  @Override
  public NeedsRealmLibraryDataMigrationUseCase get() {
    return newInstance(migrationCheckerProvider.get());
  }

  public static NeedsRealmLibraryDataMigrationUseCase_Factory create(
      Provider<LibraryMigrationChecker> migrationCheckerProvider) {
    return new NeedsRealmLibraryDataMigrationUseCase_Factory(migrationCheckerProvider);
  }

  /**
   * Static builder that get() uses; code that already holds a checker can call it directly and
   * skip the provider.
   */
  public static NeedsRealmLibraryDataMigrationUseCase newInstance(
      LibraryMigrationChecker migrationChecker) {
    return new NeedsRealmLibraryDataMigrationUseCase(migrationChecker);
  }
}
