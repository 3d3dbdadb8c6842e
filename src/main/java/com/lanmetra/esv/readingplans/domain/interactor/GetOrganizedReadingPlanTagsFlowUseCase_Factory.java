/*
 * Produces GetOrganizedReadingPlanTagsFlowUseCase objects from a single ReadingPlanRepository
 * provider. Both create and the constructor just store the provider, and get() resolves it and
 * delegates to newInstance.
 */
package com.lanmetra.esv.readingplans.domain.interactor;

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOrganizedReadingPlanTagsFlowUseCase_Factory implements Factory<GetOrganizedReadingPlanTagsFlowUseCase> {
  private final Provider<ReadingPlanRepository> repoProvider;

  public GetOrganizedReadingPlanTagsFlowUseCase_Factory(
      Provider<ReadingPlanRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetOrganizedReadingPlanTagsFlowUseCase get() {
    // Nothing is memoized here: two get() calls construct two use cases, each built on whatever
    // repository the provider returns at that time.
    return newInstance(repoProvider.get());
  }

  public static GetOrganizedReadingPlanTagsFlowUseCase_Factory create(
      Provider<ReadingPlanRepository> repoProvider) {
    return new GetOrganizedReadingPlanTagsFlowUseCase_Factory(repoProvider);
  }

  public static GetOrganizedReadingPlanTagsFlowUseCase newInstance(
      ReadingPlanRepository repository) {
    return new GetOrganizedReadingPlanTagsFlowUseCase(repository);
  }
}
