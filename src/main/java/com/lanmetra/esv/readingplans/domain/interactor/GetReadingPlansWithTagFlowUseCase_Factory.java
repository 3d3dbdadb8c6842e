/*
 * Creates GetReadingPlansWithTagFlowUseCase for Dagger by combining two dependencies: the use case
 * that supplies all reading plans as a flow and the plan repository. Both providers are kept in
 * fields and are resolved only when get() runs.
 */
package com.lanmetra.esv.readingplans.domain.interactor;

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetReadingPlansWithTagFlowUseCase_Factory implements Factory<GetReadingPlansWithTagFlowUseCase> {
  private final Provider<GetAllReadingPlansFlowUseCase> getAllReadingPlansFlowProvider;

  private final Provider<ReadingPlanRepository> planRepoProvider;

  public GetReadingPlansWithTagFlowUseCase_Factory(
      Provider<GetAllReadingPlansFlowUseCase> getAllReadingPlansFlowProvider,
      Provider<ReadingPlanRepository> planRepoProvider) {
    this.getAllReadingPlansFlowProvider = getAllReadingPlansFlowProvider;
    this.planRepoProvider = planRepoProvider;
  }

  @Override
  public GetReadingPlansWithTagFlowUseCase get() {
    // Each call resolves both providers, the all-plans flow use case first, and returns a new
    // instance rather than a cached one.
    return newInstance(getAllReadingPlansFlowProvider.get(), planRepoProvider.get());
  }

  public static GetReadingPlansWithTagFlowUseCase_Factory create(
      Provider<GetAllReadingPlansFlowUseCase> getAllReadingPlansFlowProvider,
      Provider<ReadingPlanRepository> planRepoProvider) {
    return new GetReadingPlansWithTagFlowUseCase_Factory(getAllReadingPlansFlowProvider, planRepoProvider);
  }

  /**
   * The argument order follows the use case constructor.
   */
  public static GetReadingPlansWithTagFlowUseCase newInstance(
      GetAllReadingPlansFlowUseCase getAllReadingPlansFlowUseCase,
      ReadingPlanRepository planRepo) {
    return new GetReadingPlansWithTagFlowUseCase(getAllReadingPlansFlowUseCase, planRepo);
  }
}
