/*
 * Supplies UpdateReadingPlanProgressUseCase to Dagger by reading a ReadingPlanRepository from its
 * provider and passing it to the constructor through newInstance.
 */
package com.lanmetra.esv.readingplans.domain.interactor;

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateReadingPlanProgressUseCase_Factory implements Factory<UpdateReadingPlanProgressUseCase> {
  private final Provider<ReadingPlanRepository> repoProvider;

  public UpdateReadingPlanProgressUseCase_Factory(Provider<ReadingPlanRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public UpdateReadingPlanProgressUseCase get() {
    // The repository is fetched on each call rather than once at construction, so the factory
    // holds only the provider.
    return newInstance(repoProvider.get());
  }

  public static UpdateReadingPlanProgressUseCase_Factory create(
      Provider<ReadingPlanRepository> repoProvider) {
    return new UpdateReadingPlanProgressUseCase_Factory(repoProvider);
  }

  public static UpdateReadingPlanProgressUseCase newInstance(ReadingPlanRepository repo) {
    return new UpdateReadingPlanProgressUseCase(repo);
  }
}
