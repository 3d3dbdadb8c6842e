/*
 * Builds GetAllReadingPlansFlowUseCase from three collaborators: the ReadingPlanRepository, a use
 * case that reads plans from Realm, and a use case that decides whether a Realm data migration is
 * needed. The factory stores only providers, so no dependency is resolved until a use case is
 * requested. Each get() resolves them in that order and constructs a new use case through
 * newInstance.
 */
package com.lanmetra.esv.readingplans.domain.interactor;

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllReadingPlansFlowUseCase_Factory implements Factory<GetAllReadingPlansFlowUseCase> {
  private final Provider<ReadingPlanRepository> repoProvider;

  private final Provider<GetReadingPlansFromRealmUseCase> getReadingPlansFromRealmProvider;

  private final Provider<NeedsRealmReadingPlansDataMigrationUseCase> needsMigrationProvider;

  public GetAllReadingPlansFlowUseCase_Factory(Provider<ReadingPlanRepository> repoProvider,
      Provider<GetReadingPlansFromRealmUseCase> getReadingPlansFromRealmProvider,
      Provider<NeedsRealmReadingPlansDataMigrationUseCase> needsMigrationProvider) {
    this.repoProvider = repoProvider;
    this.getReadingPlansFromRealmProvider = getReadingPlansFromRealmProvider;
    this.needsMigrationProvider = needsMigrationProvider;
  }

  @Override
  public GetAllReadingPlansFlowUseCase get() {
    // The argument order must follow newInstance: repository, then Realm reader, then migration
    // check.
    return newInstance(repoProvider.get(), getReadingPlansFromRealmProvider.get(), needsMigrationProvider.get());
  }

  public static GetAllReadingPlansFlowUseCase_Factory create(
      Provider<ReadingPlanRepository> repoProvider,
      Provider<GetReadingPlansFromRealmUseCase> getReadingPlansFromRealmProvider,
      Provider<NeedsRealmReadingPlansDataMigrationUseCase> needsMigrationProvider) {
    return new GetAllReadingPlansFlowUseCase_Factory(repoProvider, getReadingPlansFromRealmProvider, needsMigrationProvider);
  }

  /**
   * Callers with resolved instances can use this directly. It performs no checks on its arguments
   * before calling the constructor.
   */
  public static GetAllReadingPlansFlowUseCase newInstance(ReadingPlanRepository repo,
      GetReadingPlansFromRealmUseCase getReadingPlansFromRealm,
      NeedsRealmReadingPlansDataMigrationUseCase needsMigration) {
    return new GetAllReadingPlansFlowUseCase(repo, getReadingPlansFromRealm, needsMigration);
  }
}
