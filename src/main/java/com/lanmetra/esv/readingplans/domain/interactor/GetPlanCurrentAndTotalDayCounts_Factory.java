/*
 * Produces GetPlanCurrentAndTotalDayCounts objects: get() resolves the stored
 * ReadingPlanRepository provider and passes the repository to newInstance, which calls the
 * constructor.
 */
package com.lanmetra.esv.readingplans.domain.interactor;

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPlanCurrentAndTotalDayCounts_Factory implements Factory<GetPlanCurrentAndTotalDayCounts> {
  private final Provider<ReadingPlanRepository> repoProvider;

  public GetPlanCurrentAndTotalDayCounts_Factory(Provider<ReadingPlanRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetPlanCurrentAndTotalDayCounts get() {
    return newInstance(repoProvider.get());
  }

  public static GetPlanCurrentAndTotalDayCounts_Factory create(
      Provider<ReadingPlanRepository> repoProvider) {
    return new GetPlanCurrentAndTotalDayCounts_Factory(repoProvider);
  }

  /**
   * Also serves as the direct path for code that already holds a repository;
   * GetPrimaryReadingPlanFlowUseCase_Factory receives this type through its own provider.
   */
  public static GetPlanCurrentAndTotalDayCounts newInstance(ReadingPlanRepository repository) {
    return new GetPlanCurrentAndTotalDayCounts(repository);
  }
}
