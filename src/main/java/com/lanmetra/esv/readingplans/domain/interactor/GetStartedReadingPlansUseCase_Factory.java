/*
 * Dagger factory for GetStartedReadingPlansUseCase, which depends only on
 * GetAllReadingPlansUseCase. Its get() obtains that use case from the stored provider and builds a
 * new started-plans use case through newInstance.
 */
package com.lanmetra.esv.readingplans.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStartedReadingPlansUseCase_Factory implements Factory<GetStartedReadingPlansUseCase> {
  private final Provider<GetAllReadingPlansUseCase> getAllReadingPlansProvider;

  public GetStartedReadingPlansUseCase_Factory(
      Provider<GetAllReadingPlansUseCase> getAllReadingPlansProvider) {
    this.getAllReadingPlansProvider = getAllReadingPlansProvider;
  }

  @Override
  public GetStartedReadingPlansUseCase get() {
    // Nothing is cached, so each call yields a separate use case instance.
    return newInstance(getAllReadingPlansProvider.get());
  }

  public static GetStartedReadingPlansUseCase_Factory create(
      Provider<GetAllReadingPlansUseCase> getAllReadingPlansProvider) {
    // Only stores the provider, and nothing is resolved here.
    return new GetStartedReadingPlansUseCase_Factory(getAllReadingPlansProvider);
  }

  public static GetStartedReadingPlansUseCase newInstance(
      GetAllReadingPlansUseCase getAllReadingPlansUseCase) {
    return new GetStartedReadingPlansUseCase(getAllReadingPlansUseCase);
  }
}
