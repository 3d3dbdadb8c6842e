/*
 * Supplies ToggleReadingPlanReadingCompletionUseCase to Dagger; its only dependency is
 * UpdateReadingPlanProgressUseCase, which get pulls from the stored provider and hands to
 * newInstance, which runs the constructor.
 */
package com.lanmetra.esv.readingplans.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToggleReadingPlanReadingCompletionUseCase_Factory implements Factory<ToggleReadingPlanReadingCompletionUseCase> {
  private final Provider<UpdateReadingPlanProgressUseCase> updateReadingPlanProgressProvider;

  public ToggleReadingPlanReadingCompletionUseCase_Factory(
      Provider<UpdateReadingPlanProgressUseCase> updateReadingPlanProgressProvider) {
    this.updateReadingPlanProgressProvider = updateReadingPlanProgressProvider;
  }

  @Override
  public ToggleReadingPlanReadingCompletionUseCase get() {
    // No instance is kept here, so every get builds a new toggle use case around whatever the
    // provider returns at that moment.
    return newInstance(updateReadingPlanProgressProvider.get());
  }

  public static ToggleReadingPlanReadingCompletionUseCase_Factory create(
      Provider<UpdateReadingPlanProgressUseCase> updateReadingPlanProgressProvider) {
    return new ToggleReadingPlanReadingCompletionUseCase_Factory(updateReadingPlanProgressProvider);
  }

  public static ToggleReadingPlanReadingCompletionUseCase newInstance(
      UpdateReadingPlanProgressUseCase updateReadingPlanProgress) {
    return new ToggleReadingPlanReadingCompletionUseCase(updateReadingPlanProgress);
  }
}
