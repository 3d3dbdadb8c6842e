/*
 * Produces GetPopularReadingPlanTagsUseCase objects by resolving its ReadingPlanRepository
 * provider on every get() and passing the repository to the static newInstance, which invokes the
 * constructor.
 */
package com.lanmetra.esv.readingplans.domain.interactor;

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPopularReadingPlanTagsUseCase_Factory implements Factory<GetPopularReadingPlanTagsUseCase> {
  private final Provider<ReadingPlanRepository> repoProvider;

  public GetPopularReadingPlanTagsUseCase_Factory(Provider<ReadingPlanRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetPopularReadingPlanTagsUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static GetPopularReadingPlanTagsUseCase_Factory create(
      Provider<ReadingPlanRepository> repoProvider) {
    return new GetPopularReadingPlanTagsUseCase_Factory(repoProvider);
  }

  /**
   * Takes a concrete repository instead of a provider, so it can be called without any provider
   * set up.
   */
  public static GetPopularReadingPlanTagsUseCase newInstance(ReadingPlanRepository repository) {
    return new GetPopularReadingPlanTagsUseCase(repository);
  }
}
