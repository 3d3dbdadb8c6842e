/*
 * Produces GetPopularReadingPlansFlowUseCase objects: one ReadingPlanRepository provider is stored
 * at construction, and each get() resolves it and constructs through newInstance.
 */
package com.lanmetra.esv.readingplans.domain.interactor;

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPopularReadingPlansFlowUseCase_Factory implements Factory<GetPopularReadingPlansFlowUseCase> {
  private final Provider<ReadingPlanRepository> repoProvider;

  public GetPopularReadingPlansFlowUseCase_Factory(Provider<ReadingPlanRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetPopularReadingPlansFlowUseCase get() {
    // Returns a distinct use case on each call; the repository it wraps is shared only if the
    // provider hands back the same instance.
    return newInstance(repoProvider.get());
  }

  public static GetPopularReadingPlansFlowUseCase_Factory create(
      Provider<ReadingPlanRepository> repoProvider) {
    return new GetPopularReadingPlansFlowUseCase_Factory(repoProvider);
  }

  public static GetPopularReadingPlansFlowUseCase newInstance(ReadingPlanRepository repository) {
    return new GetPopularReadingPlansFlowUseCase(repository);
  }
}
