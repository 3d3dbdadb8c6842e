/*
 * Supplies GetSuggestedReadingPlansFlowUseCase to Dagger by holding a ReadingPlanRepository
 * provider. On each get(), it builds a new use case from the repository the provider returns.
 */
package com.lanmetra.esv.readingplans.domain.interactor;

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSuggestedReadingPlansFlowUseCase_Factory implements Factory<GetSuggestedReadingPlansFlowUseCase> {
  private final Provider<ReadingPlanRepository> repoProvider;

  public GetSuggestedReadingPlansFlowUseCase_Factory(Provider<ReadingPlanRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetSuggestedReadingPlansFlowUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static GetSuggestedReadingPlansFlowUseCase_Factory create(
      Provider<ReadingPlanRepository> repoProvider) {
    return new GetSuggestedReadingPlansFlowUseCase_Factory(repoProvider);
  }

  /**
   * Builds the use case straight from a repository without providers, and get() delegates here so
   * both paths construct it the same way.
   */
  public static GetSuggestedReadingPlansFlowUseCase newInstance(ReadingPlanRepository repo) {
    return new GetSuggestedReadingPlansFlowUseCase(repo);
  }
}
