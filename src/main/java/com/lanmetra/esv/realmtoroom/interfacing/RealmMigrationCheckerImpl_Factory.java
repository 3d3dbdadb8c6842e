/*
 * Supplies RealmMigrationCheckerImpl objects to the injection graph from two providers, one for
 * the library migration check and one for the reading-plans check. The providers are stored at
 * construction and are resolved only in get(), which hands the two results to newInstance() for
 * the constructor call.
 */
package com.lanmetra.esv.realmtoroom.interfacing;

import com.lanmetra.esv.realmtoroom.domain.NeedsRealmLibraryDataMigrationUseCase;
import com.lanmetra.esv.realmtoroom.domain.NeedsRealmReadingPlansDataMigrationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealmMigrationCheckerImpl_Factory implements Factory<RealmMigrationCheckerImpl> {
  private final Provider<NeedsRealmLibraryDataMigrationUseCase> needsLibraryDataMigrationProvider;

  private final Provider<NeedsRealmReadingPlansDataMigrationUseCase> needsReadingPlansDataMigrationProvider;

  public RealmMigrationCheckerImpl_Factory(
      Provider<NeedsRealmLibraryDataMigrationUseCase> needsLibraryDataMigrationProvider,
      Provider<NeedsRealmReadingPlansDataMigrationUseCase> needsReadingPlansDataMigrationProvider) {
    this.needsLibraryDataMigrationProvider = needsLibraryDataMigrationProvider;
    this.needsReadingPlansDataMigrationProvider = needsReadingPlansDataMigrationProvider;
  }

  @Override
  public RealmMigrationCheckerImpl get() {
    // Each call resolves both providers, library first and reading plans second, and builds a
    // fresh checker, so no instance is kept here.
    return newInstance(needsLibraryDataMigrationProvider.get(), needsReadingPlansDataMigrationProvider.get());
  }

  public static RealmMigrationCheckerImpl_Factory create(
      Provider<NeedsRealmLibraryDataMigrationUseCase> needsLibraryDataMigrationProvider,
      Provider<NeedsRealmReadingPlansDataMigrationUseCase> needsReadingPlansDataMigrationProvider) {
    return new RealmMigrationCheckerImpl_Factory(needsLibraryDataMigrationProvider, needsReadingPlansDataMigrationProvider);
  }

  /**
   * Static path for callers that already hold both use cases, bypassing the providers; the
   * argument order matches the constructor.
   */
  public static RealmMigrationCheckerImpl newInstance(
      NeedsRealmLibraryDataMigrationUseCase needsLibraryDataMigration,
      NeedsRealmReadingPlansDataMigrationUseCase needsReadingPlansDataMigration) {
    return new RealmMigrationCheckerImpl(needsLibraryDataMigration, needsReadingPlansDataMigration);
  }
}
