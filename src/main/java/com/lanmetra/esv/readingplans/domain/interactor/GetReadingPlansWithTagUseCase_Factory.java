/*
 * Creates GetReadingPlansWithTagUseCase for Dagger from the non-flow all-plans use case and the
 * plan repository, with GetAllReadingPlansUseCase as its first dependency. The two providers are
 * stored at construction and are resolved on each get().
 */
package com.lanmetra.esv.readingplans.domain.interactor;

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetReadingPlansWithTagUseCase_Factory implements Factory<GetReadingPlansWithTagUseCase> {
  private final Provider<GetAllReadingPlansUseCase> getAllReadingPlansProvider;

  private final Provider<ReadingPlanRepository> planRepoProvider;

  public GetReadingPlansWithTagUseCase_Factory(
      Provider<GetAllReadingPlansUseCase> getAllReadingPlansProvider,
      Provider<ReadingPlanRepository> planRepoProvider) {
    this.getAllReadingPlansProvider = getAllReadingPlansProvider;
    this.planRepoProvider = planRepoProvider;
  }

  @Override
  public GetReadingPlansWithTagUseCase get() {
    // Every call asks both providers for a value and wraps them in a new use case, and no instance
    // is kept between calls.
    return newInstance(getAllReadingPlansProvider.get(), planRepoProvider.get());
  }

  public static GetReadingPlansWithTagUseCase_Factory create(
      Provider<GetAllReadingPlansUseCase> getAllReadingPlansProvider,
      Provider<ReadingPlanRepository> planRepoProvider) {
    return new GetReadingPlansWithTagUseCase_Factory(getAllReadingPlansProvider, planRepoProvider);
  }

  public static GetReadingPlansWithTagUseCase newInstance(
      GetAllReadingPlansUseCase getAllReadingPlansUseCase, ReadingPlanRepository planRepo) {
    return new GetReadingPlansWithTagUseCase(getAllReadingPlansUseCase, planRepo);
  }
}
