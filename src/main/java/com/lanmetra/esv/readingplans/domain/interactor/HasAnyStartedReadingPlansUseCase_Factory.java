/*
 * Dagger factory for HasAnyStartedReadingPlansUseCase. The constructor stores a
 * ReadingPlanRepository provider, and get() resolves it and constructs a new use case through
 * newInstance.
 */
package com.lanmetra.esv.readingplans.domain.interactor;

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HasAnyStartedReadingPlansUseCase_Factory implements Factory<HasAnyStartedReadingPlansUseCase> {
  private final Provider<ReadingPlanRepository> repoProvider;

  public HasAnyStartedReadingPlansUseCase_Factory(Provider<ReadingPlanRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public HasAnyStartedReadingPlansUseCase get() {
    // The repository is fetched when get() is called, not when the factory is made, so each call
    // uses whatever the provider returns at that time.
    return newInstance(repoProvider.get());
  }

  public static HasAnyStartedReadingPlansUseCase_Factory create(
      Provider<ReadingPlanRepository> repoProvider) {
    return new HasAnyStartedReadingPlansUseCase_Factory(repoProvider);
  }

  public static HasAnyStartedReadingPlansUseCase newInstance(ReadingPlanRepository repo) {
    return new HasAnyStartedReadingPlansUseCase(repo);
  }
}
