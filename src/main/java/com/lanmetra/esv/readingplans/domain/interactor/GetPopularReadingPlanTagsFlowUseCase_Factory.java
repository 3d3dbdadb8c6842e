/*
 * Produces GetPopularReadingPlanTagsFlowUseCase objects: the stored ReadingPlanRepository provider
 * is resolved on each get(), and the repository is handed to newInstance for construction.
 */
package com.lanmetra.esv.readingplans.domain.interactor;

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPopularReadingPlanTagsFlowUseCase_Factory implements Factory<GetPopularReadingPlanTagsFlowUseCase> {
  private final Provider<ReadingPlanRepository> repoProvider;

  public GetPopularReadingPlanTagsFlowUseCase_Factory(
      Provider<ReadingPlanRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetPopularReadingPlanTagsFlowUseCase get() {
    // Resolution happens here rather than when the factory is built, so creating the factory never
    // touches the repository and each call may receive a different one.
    return newInstance(repoProvider.get());
  }

  public static GetPopularReadingPlanTagsFlowUseCase_Factory create(
      Provider<ReadingPlanRepository> repoProvider) {
    return new GetPopularReadingPlanTagsFlowUseCase_Factory(repoProvider);
  }

  public static GetPopularReadingPlanTagsFlowUseCase newInstance(
      ReadingPlanRepository repository) {
    return new GetPopularReadingPlanTagsFlowUseCase(repository);
  }
}
