/*
 * Has the same shape as the flow variant's factory: a ReadingPlanRepository provider is resolved
 * on each get() and passed to newInstance, which creates a new GetAllReadingPlanEntriesUseCase.
 */
package com.lanmetra.esv.readingplans.domain.interactor;

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllReadingPlanEntriesUseCase_Factory implements Factory<GetAllReadingPlanEntriesUseCase> {
  private final Provider<ReadingPlanRepository> repoProvider;

  public GetAllReadingPlanEntriesUseCase_Factory(Provider<ReadingPlanRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetAllReadingPlanEntriesUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static GetAllReadingPlanEntriesUseCase_Factory create(
      Provider<ReadingPlanRepository> repoProvider) {
    return new GetAllReadingPlanEntriesUseCase_Factory(repoProvider);
  }

  /**
   * Direct construction path for callers that already hold a repository; get() also ends here.
   */
  public static GetAllReadingPlanEntriesUseCase newInstance(ReadingPlanRepository repo) {
    return new GetAllReadingPlanEntriesUseCase(repo);
  }
}
