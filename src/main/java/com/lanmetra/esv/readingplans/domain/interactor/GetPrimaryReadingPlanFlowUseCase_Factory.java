/*
 * Assembles GetPrimaryReadingPlanFlowUseCase objects from four providers:
 * GetStartedReadingPlansFlowUseCase, DownloadReadingPlanEntriesUseCase,
 * GetReadingPlanEntriesCountUseCase and GetPlanCurrentAndTotalDayCounts. Each get() resolves all
 * four in that order and hands them by position to newInstance, which calls the constructor. Two
 * of these collaborator types also have their own factories in this package.
 */
package com.lanmetra.esv.readingplans.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPrimaryReadingPlanFlowUseCase_Factory implements Factory<GetPrimaryReadingPlanFlowUseCase> {
  private final Provider<GetStartedReadingPlansFlowUseCase> getStartedReadingPlansFlowProvider;

  private final Provider<DownloadReadingPlanEntriesUseCase> downloadReadingPlanEntriesProvider;

  private final Provider<GetReadingPlanEntriesCountUseCase> getReadingPlanEntriesCountProvider;

  private final Provider<GetPlanCurrentAndTotalDayCounts> getPlanCurrentAndTotalDayCountsProvider;

  /**
   * Stores the providers only; none is resolved until get() runs, so building this factory builds
   * none of its collaborators.
   */
  public GetPrimaryReadingPlanFlowUseCase_Factory(
      Provider<GetStartedReadingPlansFlowUseCase> getStartedReadingPlansFlowProvider,
      Provider<DownloadReadingPlanEntriesUseCase> downloadReadingPlanEntriesProvider,
      Provider<GetReadingPlanEntriesCountUseCase> getReadingPlanEntriesCountProvider,
      Provider<GetPlanCurrentAndTotalDayCounts> getPlanCurrentAndTotalDayCountsProvider) {
    this.getStartedReadingPlansFlowProvider = getStartedReadingPlansFlowProvider;
    this.downloadReadingPlanEntriesProvider = downloadReadingPlanEntriesProvider;
    this.getReadingPlanEntriesCountProvider = getReadingPlanEntriesCountProvider;
    this.getPlanCurrentAndTotalDayCountsProvider = getPlanCurrentAndTotalDayCountsProvider;
  }

  @Override
  public GetPrimaryReadingPlanFlowUseCase get() {
    // The four argument types differ, so a mismatched order fails to compile rather than silently
    // swapping collaborators.
    return newInstance(getStartedReadingPlansFlowProvider.get(), downloadReadingPlanEntriesProvider.get(), getReadingPlanEntriesCountProvider.get(), getPlanCurrentAndTotalDayCountsProvider.get());
  }

  public static GetPrimaryReadingPlanFlowUseCase_Factory create(
      Provider<GetStartedReadingPlansFlowUseCase> getStartedReadingPlansFlowProvider,
      Provider<DownloadReadingPlanEntriesUseCase> downloadReadingPlanEntriesProvider,
      Provider<GetReadingPlanEntriesCountUseCase> getReadingPlanEntriesCountProvider,
      Provider<GetPlanCurrentAndTotalDayCounts> getPlanCurrentAndTotalDayCountsProvider) {
    return new GetPrimaryReadingPlanFlowUseCase_Factory(getStartedReadingPlansFlowProvider, downloadReadingPlanEntriesProvider, getReadingPlanEntriesCountProvider, getPlanCurrentAndTotalDayCountsProvider);
  }

  /**
   * The parameters gsrpfuc, drpeuc, grpecuc and counts map one-to-one, in the same order, onto the
   * four constructor arguments.
   */
  public static GetPrimaryReadingPlanFlowUseCase newInstance(
      GetStartedReadingPlansFlowUseCase gsrpfuc, DownloadReadingPlanEntriesUseCase drpeuc,
      GetReadingPlanEntriesCountUseCase grpecuc, GetPlanCurrentAndTotalDayCounts counts) {
    return new GetPrimaryReadingPlanFlowUseCase(gsrpfuc, drpeuc, grpecuc, counts);
  }
}
