/*
 * Supplies SyncDirtyReadingPlansUseCase to Dagger from three use cases: one that fetches dirty
 * reading plans, one that syncs a plan's progress and one that marks a plan not dirty. The factory
 * keeps a provider for each, resolves them in that order on every get(), and builds a new use case
 * through newInstance.
 */
package com.lanmetra.esv.readingplans.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncDirtyReadingPlansUseCase_Factory implements Factory<SyncDirtyReadingPlansUseCase> {
  private final Provider<GetDirtyReadingPlansUseCase> getDirtyPlansProvider;

  private final Provider<SyncReadingPlanProgressUseCase> syncPlanProgressProvider;

  private final Provider<MarkReadingPlanNotDirtyUseCase> markPlanNotDirtyProvider;

  public SyncDirtyReadingPlansUseCase_Factory(
      Provider<GetDirtyReadingPlansUseCase> getDirtyPlansProvider,
      Provider<SyncReadingPlanProgressUseCase> syncPlanProgressProvider,
      Provider<MarkReadingPlanNotDirtyUseCase> markPlanNotDirtyProvider) {
    this.getDirtyPlansProvider = getDirtyPlansProvider;
    this.syncPlanProgressProvider = syncPlanProgressProvider;
    this.markPlanNotDirtyProvider = markPlanNotDirtyProvider;
  }

  @Override
  public SyncDirtyReadingPlansUseCase get() {
    // No instance is cached, so every call asks all three providers again and constructs a fresh
    // use case.
    return newInstance(getDirtyPlansProvider.get(), syncPlanProgressProvider.get(), markPlanNotDirtyProvider.get());
  }

  public static SyncDirtyReadingPlansUseCase_Factory create(
      Provider<GetDirtyReadingPlansUseCase> getDirtyPlansProvider,
      Provider<SyncReadingPlanProgressUseCase> syncPlanProgressProvider,
      Provider<MarkReadingPlanNotDirtyUseCase> markPlanNotDirtyProvider) {
    return new SyncDirtyReadingPlansUseCase_Factory(getDirtyPlansProvider, syncPlanProgressProvider, markPlanNotDirtyProvider);
  }

  /**
   * The parameter order matches the use case constructor, which this method calls directly.
   */
  public static SyncDirtyReadingPlansUseCase newInstance(
      GetDirtyReadingPlansUseCase getDirtyPlans, SyncReadingPlanProgressUseCase syncPlanProgress,
      MarkReadingPlanNotDirtyUseCase markPlanNotDirty) {
    return new SyncDirtyReadingPlansUseCase(getDirtyPlans, syncPlanProgress, markPlanNotDirty);
  }
}
