/*
 * Supplies HasPlansInProgressUseCase, built from GetStartedReadingPlansFlowUseCase. It is a
 * separate type from HasAnyStartedReadingPlansUseCase, which HasLocalDataUseCase_Factory takes.
 */
package com.lanmetra.esv.accountrequirement.domain;

import com.lanmetra.esv.readingplans.domain.interactor.GetStartedReadingPlansFlowUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HasPlansInProgressUseCase_Factory implements Factory<HasPlansInProgressUseCase> {
  /**
   * Named getActivePlans, but the provider yields GetStartedReadingPlansFlowUseCase.
   */
  private final Provider<GetStartedReadingPlansFlowUseCase> getActivePlansProvider;

  public HasPlansInProgressUseCase_Factory(
      Provider<GetStartedReadingPlansFlowUseCase> getActivePlansProvider) {
    this.getActivePlansProvider = getActivePlansProvider;
  }

  @Override
  public HasPlansInProgressUseCase get() {
    // Each call resolves the provider and constructs a new use case.
    return newInstance(getActivePlansProvider.get());
  }

  public static HasPlansInProgressUseCase_Factory create(
      Provider<GetStartedReadingPlansFlowUseCase> getActivePlansProvider) {
    return new HasPlansInProgressUseCase_Factory(getActivePlansProvider);
  }

  public static HasPlansInProgressUseCase newInstance(
      GetStartedReadingPlansFlowUseCase getActivePlans) {
    return new HasPlansInProgressUseCase(getActivePlans);
  }
}
