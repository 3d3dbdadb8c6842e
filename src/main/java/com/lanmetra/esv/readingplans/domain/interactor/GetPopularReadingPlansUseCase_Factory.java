/*
 * Produces GetPopularReadingPlansUseCase objects, resolving the single stored
 * ReadingPlanRepository provider on each get() call and passing the result to newInstance.
 */
package com.lanmetra.esv.readingplans.domain.interactor;

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPopularReadingPlansUseCase_Factory implements Factory<GetPopularReadingPlansUseCase> {
  private final Provider<ReadingPlanRepository> repoProvider;

  public GetPopularReadingPlansUseCase_Factory(Provider<ReadingPlanRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetPopularReadingPlansUseCase get() {
    return newInstance(repoProvider.get());
  }

  /**
   * Same effect as the constructor: it stores the provider without resolving it, so no repository
   * is requested until get() runs.
   */
  public static GetPopularReadingPlansUseCase_Factory create(
      Provider<ReadingPlanRepository> repoProvider) {
    return new GetPopularReadingPlansUseCase_Factory(repoProvider);
  }

  public static GetPopularReadingPlansUseCase newInstance(ReadingPlanRepository repository) {
    return new GetPopularReadingPlansUseCase(repository);
  }
}
