/*
 * Produces GetReadingPlanEntryReadingsCountUseCase objects: the ReadingPlanRepository provider
 * stored at construction is resolved on each get() and passed to newInstance, which calls the
 * constructor.
 */
package com.lanmetra.esv.readingplans.domain.interactor;

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetReadingPlanEntryReadingsCountUseCase_Factory implements Factory<GetReadingPlanEntryReadingsCountUseCase> {
  private final Provider<ReadingPlanRepository> repoProvider;

  public GetReadingPlanEntryReadingsCountUseCase_Factory(
      Provider<ReadingPlanRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetReadingPlanEntryReadingsCountUseCase get() {
    // No caching happens here; two calls build two use cases, which share a repository only if the
    // provider returns the same object.
    return newInstance(repoProvider.get());
  }

  public static GetReadingPlanEntryReadingsCountUseCase_Factory create(
      Provider<ReadingPlanRepository> repoProvider) {
    return new GetReadingPlanEntryReadingsCountUseCase_Factory(repoProvider);
  }

  public static GetReadingPlanEntryReadingsCountUseCase newInstance(
      ReadingPlanRepository repository) {
    return new GetReadingPlanEntryReadingsCountUseCase(repository);
  }
}
