/*
 * Supplies GetReadingPlanProgressPercentageUseCase instances to Dagger. The factory holds a
 * provider of ReadingPlanRepository, and each get() pulls a repository from it and passes it to
 * newInstance, which calls the use case constructor.
 */
package com.lanmetra.esv.readingplans.domain.interactor;

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetReadingPlanProgressPercentageUseCase_Factory implements Factory<GetReadingPlanProgressPercentageUseCase> {
  private final Provider<ReadingPlanRepository> repoProvider;

  public GetReadingPlanProgressPercentageUseCase_Factory(
      Provider<ReadingPlanRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetReadingPlanProgressPercentageUseCase get() {
    // A new use case is built on every call, and whether the repository is shared depends on the
    // provider given.
    return newInstance(repoProvider.get());
  }

  public static GetReadingPlanProgressPercentageUseCase_Factory create(
      Provider<ReadingPlanRepository> repoProvider) {
    return new GetReadingPlanProgressPercentageUseCase_Factory(repoProvider);
  }

  public static GetReadingPlanProgressPercentageUseCase newInstance(
      ReadingPlanRepository repo) {
    return new GetReadingPlanProgressPercentageUseCase(repo);
  }
}
