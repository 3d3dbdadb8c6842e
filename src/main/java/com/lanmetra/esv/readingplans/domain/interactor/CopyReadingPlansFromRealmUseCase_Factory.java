/*
 * Builds CopyReadingPlansFromRealmUseCase objects from two stored providers, one for
 * GetReadingPlansFromRealmUseCase and one for ReadingPlanRepository. The public constructor and
 * create both yield an equivalent factory. get() resolves the two providers and delegates
 * construction to newInstance, so the constructor argument order is kept in one place.
 */
package com.lanmetra.esv.readingplans.domain.interactor;

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CopyReadingPlansFromRealmUseCase_Factory implements Factory<CopyReadingPlansFromRealmUseCase> {
  private final Provider<GetReadingPlansFromRealmUseCase> getReadingPlansFromRealmProvider;

  private final Provider<ReadingPlanRepository> readingPlanRepoProvider;

  public CopyReadingPlansFromRealmUseCase_Factory(
      Provider<GetReadingPlansFromRealmUseCase> getReadingPlansFromRealmProvider,
      Provider<ReadingPlanRepository> readingPlanRepoProvider) {
    this.getReadingPlansFromRealmProvider = getReadingPlansFromRealmProvider;
    this.readingPlanRepoProvider = readingPlanRepoProvider;
  }

  @Override
  public CopyReadingPlansFromRealmUseCase get() {
    // The Realm reader is resolved before the repository, which matches newInstance's parameter
    // order. Each get() call queries both providers again.
    return newInstance(getReadingPlansFromRealmProvider.get(), readingPlanRepoProvider.get());
  }

  public static CopyReadingPlansFromRealmUseCase_Factory create(
      Provider<GetReadingPlansFromRealmUseCase> getReadingPlansFromRealmProvider,
      Provider<ReadingPlanRepository> readingPlanRepoProvider) {
    return new CopyReadingPlansFromRealmUseCase_Factory(getReadingPlansFromRealmProvider, readingPlanRepoProvider);
  }

  public static CopyReadingPlansFromRealmUseCase newInstance(
      GetReadingPlansFromRealmUseCase getReadingPlansFromRealm,
      ReadingPlanRepository readingPlanRepo) {
    return new CopyReadingPlansFromRealmUseCase(getReadingPlansFromRealm, readingPlanRepo);
  }
}
