/*
 * Produces GetStartedReadingPlansFlowUseCase for Dagger from four dependencies: the all-plans flow
 * use case, the entries download use case, the entries count use case and
 * GetPlanCurrentAndTotalDayCounts. The factory holds one provider per dependency, sets each once
 * in the constructor, and resolves them only inside get(). Both get() and the static newInstance
 * go through a single call to the use case constructor. A change to that constructor's parameters
 * therefore needs matching changes in the fields, the constructor, create, get and newInstance.
 */
package com.lanmetra.esv.readingplans.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStartedReadingPlansFlowUseCase_Factory implements Factory<GetStartedReadingPlansFlowUseCase> {
  /**
   * The four provider fields are final and assigned once, and their declaration order matches the
   * use case constructor's parameters.
   */
  private final Provider<GetAllReadingPlansFlowUseCase> getAllReadingPlansFlowProvider;

  private final Provider<DownloadReadingPlanEntriesUseCase> downloadReadingPlanEntriesProvider;

  private final Provider<GetReadingPlanEntriesCountUseCase> getReadingPlanEntriesCountProvider;

  private final Provider<GetPlanCurrentAndTotalDayCounts> getPlanCurrentAndTotalDayCountsProvider;

  public GetStartedReadingPlansFlowUseCase_Factory(
      Provider<GetAllReadingPlansFlowUseCase> getAllReadingPlansFlowProvider,
      Provider<DownloadReadingPlanEntriesUseCase> downloadReadingPlanEntriesProvider,
      Provider<GetReadingPlanEntriesCountUseCase> getReadingPlanEntriesCountProvider,
      Provider<GetPlanCurrentAndTotalDayCounts> getPlanCurrentAndTotalDayCountsProvider) {
    this.getAllReadingPlansFlowProvider = getAllReadingPlansFlowProvider;
    this.downloadReadingPlanEntriesProvider = downloadReadingPlanEntriesProvider;
    this.getReadingPlanEntriesCountProvider = getReadingPlanEntriesCountProvider;
    this.getPlanCurrentAndTotalDayCountsProvider = getPlanCurrentAndTotalDayCountsProvider;
  }

  @Override
  public GetStartedReadingPlansFlowUseCase get() {
    // The providers are called in declaration order, and a fresh use case is returned each time.
    return newInstance(getAllReadingPlansFlowProvider.get(), downloadReadingPlanEntriesProvider.get(), getReadingPlanEntriesCountProvider.get(), getPlanCurrentAndTotalDayCountsProvider.get());
  }

  public static GetStartedReadingPlansFlowUseCase_Factory create(
      Provider<GetAllReadingPlansFlowUseCase> getAllReadingPlansFlowProvider,
      Provider<DownloadReadingPlanEntriesUseCase> downloadReadingPlanEntriesProvider,
      Provider<GetReadingPlanEntriesCountUseCase> getReadingPlanEntriesCountProvider,
      Provider<GetPlanCurrentAndTotalDayCounts> getPlanCurrentAndTotalDayCountsProvider) {
    // Wraps the given providers without calling them.
    return new GetStartedReadingPlansFlowUseCase_Factory(getAllReadingPlansFlowProvider, downloadReadingPlanEntriesProvider, getReadingPlanEntriesCountProvider, getPlanCurrentAndTotalDayCountsProvider);
  }

  public static GetStartedReadingPlansFlowUseCase newInstance(
      GetAllReadingPlansFlowUseCase getAllReadingPlansFlowUseCase,
      DownloadReadingPlanEntriesUseCase downloadReadingPlanEntriesUseCase,
      GetReadingPlanEntriesCountUseCase getReadingPlanEntriesCountUseCase,
      GetPlanCurrentAndTotalDayCounts getPlanCurrentAndTotalDayCounts) {
    return new GetStartedReadingPlansFlowUseCase(getAllReadingPlansFlowUseCase, downloadReadingPlanEntriesUseCase, getReadingPlanEntriesCountUseCase, getPlanCurrentAndTotalDayCounts);
  }
}
