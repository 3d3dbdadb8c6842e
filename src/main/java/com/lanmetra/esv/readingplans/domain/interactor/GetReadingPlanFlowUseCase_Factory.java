/*
 * Produces GetReadingPlanFlowUseCase objects from a single ReadingPlanRepository provider, which
 * is resolved on each get() and passed to newInstance for construction.
 */
package com.lanmetra.esv.readingplans.domain.interactor;

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetReadingPlanFlowUseCase_Factory implements Factory<GetReadingPlanFlowUseCase> {
  private final Provider<ReadingPlanRepository> repoProvider;

  public GetReadingPlanFlowUseCase_Factory(Provider<ReadingPlanRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetReadingPlanFlowUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static GetReadingPlanFlowUseCase_Factory create(
      Provider<ReadingPlanRepository> repoProvider) {
    return new GetReadingPlanFlowUseCase_Factory(repoProvider);
  }

  /**
   * Can be called directly with a repository already in hand; it always builds a new use case and
   * keeps no state.
   */
  public static GetReadingPlanFlowUseCase newInstance(ReadingPlanRepository repository) {
    return new GetReadingPlanFlowUseCase(repository);
  }
}
