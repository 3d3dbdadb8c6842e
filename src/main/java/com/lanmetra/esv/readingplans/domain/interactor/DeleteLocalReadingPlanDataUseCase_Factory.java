/*
 * Creates a DeleteLocalReadingPlanDataUseCase around a ReadingPlanRepository taken from the stored
 * provider, building a new use case on every get() call.
 */
package com.lanmetra.esv.readingplans.domain.interactor;

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteLocalReadingPlanDataUseCase_Factory implements Factory<DeleteLocalReadingPlanDataUseCase> {
  private final Provider<ReadingPlanRepository> repoProvider;

  public DeleteLocalReadingPlanDataUseCase_Factory(
      Provider<ReadingPlanRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public DeleteLocalReadingPlanDataUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static DeleteLocalReadingPlanDataUseCase_Factory create(
      Provider<ReadingPlanRepository> repoProvider) {
    return new DeleteLocalReadingPlanDataUseCase_Factory(repoProvider);
  }

  /**
   * Lets a caller that already holds a repository skip the provider. get() routes through here
   * too, so both paths construct the use case the same way.
   */
  public static DeleteLocalReadingPlanDataUseCase newInstance(ReadingPlanRepository repo) {
    return new DeleteLocalReadingPlanDataUseCase(repo);
  }
}
