/*
 * Builds GetAllReadingPlansUseCase instances for dependency injection from three providers: a
 * ReadingPlanRepository, a GetReadingPlansFromRealmUseCase and a
 * NeedsRealmReadingPlansDataMigrationUseCase. The providers are stored once at construction. Each
 * get() pulls one value from every provider and hands them, in that fixed order, to newInstance,
 * which calls the use-case constructor.
 */
package com.lanmetra.esv.readingplans.domain.interactor;

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllReadingPlansUseCase_Factory implements Factory<GetAllReadingPlansUseCase> {
  private final Provider<ReadingPlanRepository> repoProvider;

  private final Provider<GetReadingPlansFromRealmUseCase> getReadingPlansFromRealmProvider;

  private final Provider<NeedsRealmReadingPlansDataMigrationUseCase> needsMigrationProvider;

  public GetAllReadingPlansUseCase_Factory(Provider<ReadingPlanRepository> repoProvider,
      Provider<GetReadingPlansFromRealmUseCase> getReadingPlansFromRealmProvider,
      Provider<NeedsRealmReadingPlansDataMigrationUseCase> needsMigrationProvider) {
    this.repoProvider = repoProvider;
    this.getReadingPlansFromRealmProvider = getReadingPlansFromRealmProvider;
    this.needsMigrationProvider = needsMigrationProvider;
  }

  @Override
  public GetAllReadingPlansUseCase get() {
    // The providers are asked again on every call rather than cached here, so whether two results
    // share collaborators depends on how each provider is scoped.
    return newInstance(repoProvider.get(), getReadingPlansFromRealmProvider.get(), needsMigrationProvider.get());
  }

  public static GetAllReadingPlansUseCase_Factory create(
      Provider<ReadingPlanRepository> repoProvider,
      Provider<GetReadingPlansFromRealmUseCase> getReadingPlansFromRealmProvider,
      Provider<NeedsRealmReadingPlansDataMigrationUseCase> needsMigrationProvider) {
    return new GetAllReadingPlansUseCase_Factory(repoProvider, getReadingPlansFromRealmProvider, needsMigrationProvider);
  }

  /**
   * Static, so callers that already hold the three objects can build the use case without
   * providers; the argument order must match the constructor's.
   */
  public static GetAllReadingPlansUseCase newInstance(ReadingPlanRepository repository,
      GetReadingPlansFromRealmUseCase grpfruc,
      NeedsRealmReadingPlansDataMigrationUseCase nrrpdmuc) {
    return new GetAllReadingPlansUseCase(repository, grpfruc, nrrpdmuc);
  }
}
