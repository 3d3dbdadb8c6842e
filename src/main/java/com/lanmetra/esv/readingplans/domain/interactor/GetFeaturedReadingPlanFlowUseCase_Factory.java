/*
 * Supplies GetFeaturedReadingPlanFlowUseCase objects from one ReadingPlanRepository provider:
 * create wraps the provider, get() resolves it, and newInstance runs the constructor.
 */
package com.lanmetra.esv.readingplans.domain.interactor;

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFeaturedReadingPlanFlowUseCase_Factory implements Factory<GetFeaturedReadingPlanFlowUseCase> {
  private final Provider<ReadingPlanRepository> repoProvider;

  public GetFeaturedReadingPlanFlowUseCase_Factory(Provider<ReadingPlanRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetFeaturedReadingPlanFlowUseCase get() {
    // The repository is fetched on each call and never held, so every returned use case gets
    // whatever the provider yields at that moment.
    return newInstance(repoProvider.get());
  }

  public static GetFeaturedReadingPlanFlowUseCase_Factory create(
      Provider<ReadingPlanRepository> repoProvider) {
    return new GetFeaturedReadingPlanFlowUseCase_Factory(repoProvider);
  }

  public static GetFeaturedReadingPlanFlowUseCase newInstance(ReadingPlanRepository repository) {
    return new GetFeaturedReadingPlanFlowUseCase(repository);
  }
}
