/*
 * Creates GetActiveReadingPlanFlowUseCase objects around a GetStartedReadingPlansFlowUseCase drawn
 * from the stored provider, making a new instance on every get().
 */
package com.lanmetra.esv.readingplans.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetActiveReadingPlanFlowUseCase_Factory implements Factory<GetActiveReadingPlanFlowUseCase> {
  private final Provider<GetStartedReadingPlansFlowUseCase> getStartedReadingPlansProvider;

  public GetActiveReadingPlanFlowUseCase_Factory(
      Provider<GetStartedReadingPlansFlowUseCase> getStartedReadingPlansProvider) {
    this.getStartedReadingPlansProvider = getStartedReadingPlansProvider;
  }

  @Override
  public GetActiveReadingPlanFlowUseCase get() {
    // The dependency is the flow variant of the started-plans use case, unlike
    // GetActiveReadingPlanUseCase_Factory, which takes GetStartedReadingPlansUseCase. The two
    // factories therefore cannot be used interchangeably.
    return newInstance(getStartedReadingPlansProvider.get());
  }

  public static GetActiveReadingPlanFlowUseCase_Factory create(
      Provider<GetStartedReadingPlansFlowUseCase> getStartedReadingPlansProvider) {
    return new GetActiveReadingPlanFlowUseCase_Factory(getStartedReadingPlansProvider);
  }

  public static GetActiveReadingPlanFlowUseCase newInstance(
      GetStartedReadingPlansFlowUseCase getStartedReadingPlans) {
    return new GetActiveReadingPlanFlowUseCase(getStartedReadingPlans);
  }
}
