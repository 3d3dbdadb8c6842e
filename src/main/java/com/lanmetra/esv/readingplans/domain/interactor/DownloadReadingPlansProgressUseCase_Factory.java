/*
 * Builds DownloadReadingPlansProgressUseCase from four collaborators: a login check, a use case
 * that lists started plans, one that downloads a single plan's progress, and one that updates
 * progress. Each is held as a provider and resolved only inside get(), in that order, and the
 * results are passed unchanged to newInstance. Every get() constructs a new use case, while the
 * providers themselves stay fixed for the factory's lifetime.
 */
package com.lanmetra.esv.readingplans.domain.interactor;

import com.lanmetra.esv.user.domain.interactor.IsLoggedInUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadReadingPlansProgressUseCase_Factory implements Factory<DownloadReadingPlansProgressUseCase> {
  private final Provider<IsLoggedInUseCase> isLoggedInProvider;

  private final Provider<GetStartedReadingPlansUseCase> getStartedPlansProvider;

  private final Provider<DownloadReadingPlanProgressUseCase> downloadPlanProgressProvider;

  private final Provider<UpdateReadingPlanProgressUseCase> updatePlanProgressProvider;

  public DownloadReadingPlansProgressUseCase_Factory(
      Provider<IsLoggedInUseCase> isLoggedInProvider,
      Provider<GetStartedReadingPlansUseCase> getStartedPlansProvider,
      Provider<DownloadReadingPlanProgressUseCase> downloadPlanProgressProvider,
      Provider<UpdateReadingPlanProgressUseCase> updatePlanProgressProvider) {
    this.isLoggedInProvider = isLoggedInProvider;
    this.getStartedPlansProvider = getStartedPlansProvider;
    this.downloadPlanProgressProvider = downloadPlanProgressProvider;
    this.updatePlanProgressProvider = updatePlanProgressProvider;
  }

  @Override
  public DownloadReadingPlansProgressUseCase get() {
    // The arguments follow newInstance's parameter order: login check, started plans, single-plan
    // download, then progress update.
    return newInstance(isLoggedInProvider.get(), getStartedPlansProvider.get(), downloadPlanProgressProvider.get(), updatePlanProgressProvider.get());
  }

  public static DownloadReadingPlansProgressUseCase_Factory create(
      Provider<IsLoggedInUseCase> isLoggedInProvider,
      Provider<GetStartedReadingPlansUseCase> getStartedPlansProvider,
      Provider<DownloadReadingPlanProgressUseCase> downloadPlanProgressProvider,
      Provider<UpdateReadingPlanProgressUseCase> updatePlanProgressProvider) {
    return new DownloadReadingPlansProgressUseCase_Factory(isLoggedInProvider, getStartedPlansProvider, downloadPlanProgressProvider, updatePlanProgressProvider);
  }

  /**
   * Callers that already hold all four collaborators can build the use case here without any
   * providers.
   */
  public static DownloadReadingPlansProgressUseCase newInstance(IsLoggedInUseCase isLoggedIn,
      GetStartedReadingPlansUseCase getStartedPlans,
      DownloadReadingPlanProgressUseCase downloadPlanProgress,
      UpdateReadingPlanProgressUseCase updatePlanProgress) {
    return new DownloadReadingPlansProgressUseCase(isLoggedIn, getStartedPlans, downloadPlanProgress, updatePlanProgress);
  }
}
