/*
 * Produces GetReadingPlanEntryUseCase objects by resolving one stored ReadingPlanRepository
 * provider on each get() and constructing through newInstance.
 */
package com.lanmetra.esv.readingplans.domain.interactor;

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetReadingPlanEntryUseCase_Factory implements Factory<GetReadingPlanEntryUseCase> {
  private final Provider<ReadingPlanRepository> repoProvider;

  public GetReadingPlanEntryUseCase_Factory(Provider<ReadingPlanRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetReadingPlanEntryUseCase get() {
    return newInstance(repoProvider.get());
  }

  /**
   * Equivalent to the public constructor: the provider is stored unresolved, so a failing provider
   * surfaces only when get() is called.
   */
  public static GetReadingPlanEntryUseCase_Factory create(
      Provider<ReadingPlanRepository> repoProvider) {
    return new GetReadingPlanEntryUseCase_Factory(repoProvider);
  }

  public static GetReadingPlanEntryUseCase newInstance(ReadingPlanRepository repository) {
    return new GetReadingPlanEntryUseCase(repository);
  }
}
