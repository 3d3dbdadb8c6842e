/*
 * Produces GetNewReadingPlansUseCase objects, resolving its one ReadingPlanRepository provider on
 * each get() call and passing the repository to newInstance.
 */
package com.lanmetra.esv.readingplans.domain.interactor;

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNewReadingPlansUseCase_Factory implements Factory<GetNewReadingPlansUseCase> {
  private final Provider<ReadingPlanRepository> repoProvider;

  public GetNewReadingPlansUseCase_Factory(Provider<ReadingPlanRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetNewReadingPlansUseCase get() {
    // Each call yields a new use-case object because newInstance always invokes the constructor;
    // only the repository may be shared between results.
    return newInstance(repoProvider.get());
  }

  public static GetNewReadingPlansUseCase_Factory create(
      Provider<ReadingPlanRepository> repoProvider) {
    return new GetNewReadingPlansUseCase_Factory(repoProvider);
  }

  public static GetNewReadingPlansUseCase newInstance(ReadingPlanRepository repository) {
    return new GetNewReadingPlansUseCase(repository);
  }
}
