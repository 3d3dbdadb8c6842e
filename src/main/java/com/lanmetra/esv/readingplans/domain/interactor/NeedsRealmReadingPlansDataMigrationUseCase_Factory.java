/*
 * Dagger factory for NeedsRealmReadingPlansDataMigrationUseCase, built around a single
 * ReadingPlansMigrationChecker provider. The constructor and create only keep the provider, and
 * get() resolves the checker and hands it to newInstance, which constructs the use case.
 */
package com.lanmetra.esv.readingplans.domain.interactor;

import com.lanmetra.esv.readingplans.migration.ReadingPlansMigrationChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NeedsRealmReadingPlansDataMigrationUseCase_Factory implements Factory<NeedsRealmReadingPlansDataMigrationUseCase> {
  private final Provider<ReadingPlansMigrationChecker> migrationCheckerProvider;

  public NeedsRealmReadingPlansDataMigrationUseCase_Factory(
      Provider<ReadingPlansMigrationChecker> migrationCheckerProvider) {
    this.migrationCheckerProvider = migrationCheckerProvider;
  }

  @Override
  public NeedsRealmReadingPlansDataMigrationUseCase get() {
    // A new use case is created on every call, each wrapping whatever checker the provider returns
    // at that moment.
    return newInstance(migrationCheckerProvider.get());
  }

  public static NeedsRealmReadingPlansDataMigrationUseCase_Factory create(
      Provider<ReadingPlansMigrationChecker> migrationCheckerProvider) {
    return new NeedsRealmReadingPlansDataMigrationUseCase_Factory(migrationCheckerProvider);
  }

  public static NeedsRealmReadingPlansDataMigrationUseCase newInstance(
      ReadingPlansMigrationChecker migrationChecker) {
    return new NeedsRealmReadingPlansDataMigrationUseCase(migrationChecker);
  }
}
