/*
 * Wraps a ReadingPlanRepository provider and, on each get(), builds a new
 * GetAllReadingPlanEntriesFlowUseCase with the repository it resolves.
 */
package com.lanmetra.esv.readingplans.domain.interactor;

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllReadingPlanEntriesFlowUseCase_Factory implements Factory<GetAllReadingPlanEntriesFlowUseCase> {
  private final Provider<ReadingPlanRepository> repoProvider;

  public GetAllReadingPlanEntriesFlowUseCase_Factory(Provider<ReadingPlanRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetAllReadingPlanEntriesFlowUseCase get() {
    // The repository is fetched on every call, so the factory keeps only the provider and never
    // holds a repository instance itself.
    return newInstance(repoProvider.get());
  }

  public static GetAllReadingPlanEntriesFlowUseCase_Factory create(
      Provider<ReadingPlanRepository> repoProvider) {
    return new GetAllReadingPlanEntriesFlowUseCase_Factory(repoProvider);
  }

  public static GetAllReadingPlanEntriesFlowUseCase newInstance(ReadingPlanRepository repo) {
    return new GetAllReadingPlanEntriesFlowUseCase(repo);
  }
}
