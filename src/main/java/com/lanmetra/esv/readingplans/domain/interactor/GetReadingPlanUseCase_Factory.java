/*
 * Builds GetReadingPlanUseCase for Dagger from three providers: the reading plan repository, the
 * Realm migration check use case and the Realm read use case. The constructor and create only
 * store the providers, and get() resolves all three and hands them to newInstance, whose parameter
 * order must match the use case constructor.
 */
package com.lanmetra.esv.readingplans.domain.interactor;

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetReadingPlanUseCase_Factory implements Factory<GetReadingPlanUseCase> {
  private final Provider<ReadingPlanRepository> repoProvider;

  private final Provider<NeedsRealmReadingPlansDataMigrationUseCase> needsMigrationProvider;

  private final Provider<GetReadingPlanFromRealmUseCase> getReadingPlanFromRealmProvider;

  public GetReadingPlanUseCase_Factory(Provider<ReadingPlanRepository> repoProvider,
      Provider<NeedsRealmReadingPlansDataMigrationUseCase> needsMigrationProvider,
      Provider<GetReadingPlanFromRealmUseCase> getReadingPlanFromRealmProvider) {
    this.repoProvider = repoProvider;
    this.needsMigrationProvider = needsMigrationProvider;
    this.getReadingPlanFromRealmProvider = getReadingPlanFromRealmProvider;
  }

  @Override
  public GetReadingPlanUseCase get() {
    // Java evaluates these arguments left to right, so the repository provider is asked first,
    // then the migration check, then the Realm reader, and every call results in a new use case.
    return newInstance(repoProvider.get(), needsMigrationProvider.get(), getReadingPlanFromRealmProvider.get());
  }

  public static GetReadingPlanUseCase_Factory create(Provider<ReadingPlanRepository> repoProvider,
      Provider<NeedsRealmReadingPlansDataMigrationUseCase> needsMigrationProvider,
      Provider<GetReadingPlanFromRealmUseCase> getReadingPlanFromRealmProvider) {
    return new GetReadingPlanUseCase_Factory(repoProvider, needsMigrationProvider, getReadingPlanFromRealmProvider);
  }

  public static GetReadingPlanUseCase newInstance(ReadingPlanRepository repo,
      NeedsRealmReadingPlansDataMigrationUseCase needsMigrationUseCase,
      GetReadingPlanFromRealmUseCase getReadingPlanFromRealmUseCase) {
    return new GetReadingPlanUseCase(repo, needsMigrationUseCase, getReadingPlanFromRealmUseCase);
  }
}
