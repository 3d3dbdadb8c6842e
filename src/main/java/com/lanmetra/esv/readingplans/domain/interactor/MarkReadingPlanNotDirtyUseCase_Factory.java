/*
 * Provides MarkReadingPlanNotDirtyUseCase instances for Dagger from a single ReadingPlanRepository
 * provider, which is resolved on each get() and passed to newInstance.
 */
package com.lanmetra.esv.readingplans.domain.interactor;

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkReadingPlanNotDirtyUseCase_Factory implements Factory<MarkReadingPlanNotDirtyUseCase> {
  private final Provider<ReadingPlanRepository> repoProvider;

  public MarkReadingPlanNotDirtyUseCase_Factory(Provider<ReadingPlanRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public MarkReadingPlanNotDirtyUseCase get() {
    // Returns a new use case per call, and any sharing of the repository is up to the provider.
    return newInstance(repoProvider.get());
  }

  public static MarkReadingPlanNotDirtyUseCase_Factory create(
      Provider<ReadingPlanRepository> repoProvider) {
    // This static creation path is equivalent to calling the constructor.
    return new MarkReadingPlanNotDirtyUseCase_Factory(repoProvider);
  }

  public static MarkReadingPlanNotDirtyUseCase newInstance(ReadingPlanRepository repo) {
    return new MarkReadingPlanNotDirtyUseCase(repo);
  }
}
