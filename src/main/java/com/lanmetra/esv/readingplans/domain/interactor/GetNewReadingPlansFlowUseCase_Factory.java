/*
 * Produces GetNewReadingPlansFlowUseCase objects: the constructor stores a ReadingPlanRepository
 * provider, and each get() resolves it and passes the result to newInstance.
 */
package com.lanmetra.esv.readingplans.domain.interactor;

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNewReadingPlansFlowUseCase_Factory implements Factory<GetNewReadingPlansFlowUseCase> {
  private final Provider<ReadingPlanRepository> repoProvider;

  public GetNewReadingPlansFlowUseCase_Factory(Provider<ReadingPlanRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetNewReadingPlansFlowUseCase get() {
    return newInstance(repoProvider.get());
  }

  /**
   * Has the same effect as the public constructor and performs no checks, so a null provider fails
   * only later, when get() dereferences it.
   */
  public static GetNewReadingPlansFlowUseCase_Factory create(
      Provider<ReadingPlanRepository> repoProvider) {
    return new GetNewReadingPlansFlowUseCase_Factory(repoProvider);
  }

  public static GetNewReadingPlansFlowUseCase newInstance(ReadingPlanRepository repository) {
    return new GetNewReadingPlansFlowUseCase(repository);
  }
}
