/*
 * Dagger factory for GetReadingPlanTagsFlowUseCase that keeps a ReadingPlanRepository provider and
 * turns each get() into a fresh use case built from the repository the provider returns.
 */
package com.lanmetra.esv.readingplans.domain.interactor;

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetReadingPlanTagsFlowUseCase_Factory implements Factory<GetReadingPlanTagsFlowUseCase> {
  private final Provider<ReadingPlanRepository> repoProvider;

  /**
   * Stores the provider only, so no repository is fetched until get() runs.
   */
  public GetReadingPlanTagsFlowUseCase_Factory(Provider<ReadingPlanRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetReadingPlanTagsFlowUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static GetReadingPlanTagsFlowUseCase_Factory create(
      Provider<ReadingPlanRepository> repoProvider) {
    return new GetReadingPlanTagsFlowUseCase_Factory(repoProvider);
  }

  public static GetReadingPlanTagsFlowUseCase newInstance(ReadingPlanRepository repo) {
    return new GetReadingPlanTagsFlowUseCase(repo);
  }
}
