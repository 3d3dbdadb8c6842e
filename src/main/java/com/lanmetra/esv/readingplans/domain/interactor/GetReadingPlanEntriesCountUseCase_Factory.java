/*
 * Produces GetReadingPlanEntriesCountUseCase objects, one per get() call, from the stored
 * ReadingPlanRepository provider by way of newInstance.
 */
package com.lanmetra.esv.readingplans.domain.interactor;

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetReadingPlanEntriesCountUseCase_Factory implements Factory<GetReadingPlanEntriesCountUseCase> {
  private final Provider<ReadingPlanRepository> repoProvider;

  public GetReadingPlanEntriesCountUseCase_Factory(Provider<ReadingPlanRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetReadingPlanEntriesCountUseCase get() {
    // The repository is resolved here on each call and passed straight to the constructor; this
    // factory keeps no reference to it afterwards.
    return newInstance(repoProvider.get());
  }

  public static GetReadingPlanEntriesCountUseCase_Factory create(
      Provider<ReadingPlanRepository> repoProvider) {
    return new GetReadingPlanEntriesCountUseCase_Factory(repoProvider);
  }

  /**
   * Static, so it can be called with an existing repository and no provider.
   */
  public static GetReadingPlanEntriesCountUseCase newInstance(ReadingPlanRepository repository) {
    return new GetReadingPlanEntriesCountUseCase(repository);
  }
}
