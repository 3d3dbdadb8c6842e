/*
 * Builds GetActiveReadingPlanUseCase from a GetStartedReadingPlansUseCase provider. get() resolves
 * the provider afresh each time and delegates to newInstance, which constructs a new use case.
 */
package com.lanmetra.esv.readingplans.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetActiveReadingPlanUseCase_Factory implements Factory<GetActiveReadingPlanUseCase> {
  private final Provider<GetStartedReadingPlansUseCase> getStartedReadingPlansProvider;

  public GetActiveReadingPlanUseCase_Factory(
      Provider<GetStartedReadingPlansUseCase> getStartedReadingPlansProvider) {
    this.getStartedReadingPlansProvider = getStartedReadingPlansProvider;
  }

  @Override
  public GetActiveReadingPlanUseCase get() {
    return newInstance(getStartedReadingPlansProvider.get());
  }

  public static GetActiveReadingPlanUseCase_Factory create(
      Provider<GetStartedReadingPlansUseCase> getStartedReadingPlansProvider) {
    return new GetActiveReadingPlanUseCase_Factory(getStartedReadingPlansProvider);
  }

  /**
   * This factory depends on GetStartedReadingPlansUseCase, whereas the flow factory for the active
   * plan depends on GetStartedReadingPlansFlowUseCase.
   */
  public static GetActiveReadingPlanUseCase newInstance(
      GetStartedReadingPlansUseCase getStartedReadingPlans) {
    return new GetActiveReadingPlanUseCase(getStartedReadingPlans);
  }
}
