/*
 * Wraps one provider of UpdateReadingPlanProgressUseCase. On each get() it resolves that provider
 * and builds a fresh CompleteReadingPlanReadingUseCase through newInstance, which callers can also
 * call directly with an instance they already hold.
 */
package com.lanmetra.esv.readingplans.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompleteReadingPlanReadingUseCase_Factory implements Factory<CompleteReadingPlanReadingUseCase> {
  private final Provider<UpdateReadingPlanProgressUseCase> updateReadingPlanProgressProvider;

  public CompleteReadingPlanReadingUseCase_Factory(
      Provider<UpdateReadingPlanProgressUseCase> updateReadingPlanProgressProvider) {
    this.updateReadingPlanProgressProvider = updateReadingPlanProgressProvider;
  }

  @Override
  public CompleteReadingPlanReadingUseCase get() {
    // The provider is asked again on every call, so the dependency is not pinned to the first
    // value it returned.
    return newInstance(updateReadingPlanProgressProvider.get());
  }

  public static CompleteReadingPlanReadingUseCase_Factory create(
      Provider<UpdateReadingPlanProgressUseCase> updateReadingPlanProgressProvider) {
    return new CompleteReadingPlanReadingUseCase_Factory(updateReadingPlanProgressProvider);
  }

  public static CompleteReadingPlanReadingUseCase newInstance(
      UpdateReadingPlanProgressUseCase updateReadingPlanProgress) {
    return new CompleteReadingPlanReadingUseCase(updateReadingPlanProgress);
  }
}
