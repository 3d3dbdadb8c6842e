/*
 * Produces GetFeaturedReadingPlansUseCase objects for injection: get() resolves the stored
 * ReadingPlanRepository provider and hands the result to the static newInstance, which wraps the
 * constructor.
 */
package com.lanmetra.esv.readingplans.domain.interactor;

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFeaturedReadingPlansUseCase_Factory implements Factory<GetFeaturedReadingPlansUseCase> {
  private final Provider<ReadingPlanRepository> repoProvider;

  public GetFeaturedReadingPlansUseCase_Factory(Provider<ReadingPlanRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetFeaturedReadingPlansUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static GetFeaturedReadingPlansUseCase_Factory create(
      Provider<ReadingPlanRepository> repoProvider) {
    return new GetFeaturedReadingPlansUseCase_Factory(repoProvider);
  }

  /**
   * Can be called directly with an existing repository, without any provider, and always returns a
   * new use case built around that repository.
   */
  public static GetFeaturedReadingPlansUseCase newInstance(ReadingPlanRepository repository) {
    return new GetFeaturedReadingPlansUseCase(repository);
  }
}
