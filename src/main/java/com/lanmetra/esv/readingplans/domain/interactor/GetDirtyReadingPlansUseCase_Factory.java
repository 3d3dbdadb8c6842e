/*
 * Supplies GetDirtyReadingPlansUseCase objects by pulling a GetAllReadingPlansUseCase from its
 * single provider on each get() and passing it to newInstance, which calls the constructor.
 */
package com.lanmetra.esv.readingplans.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDirtyReadingPlansUseCase_Factory implements Factory<GetDirtyReadingPlansUseCase> {
  private final Provider<GetAllReadingPlansUseCase> getAllReadingPlansProvider;

  public GetDirtyReadingPlansUseCase_Factory(
      Provider<GetAllReadingPlansUseCase> getAllReadingPlansProvider) {
    this.getAllReadingPlansProvider = getAllReadingPlansProvider;
  }

  @Override
  public GetDirtyReadingPlansUseCase get() {
    // Each call makes a fresh provider lookup and this factory stores no instance, so any sharing
    // depends on the provider's scope.
    return newInstance(getAllReadingPlansProvider.get());
  }

  public static GetDirtyReadingPlansUseCase_Factory create(
      Provider<GetAllReadingPlansUseCase> getAllReadingPlansProvider) {
    return new GetDirtyReadingPlansUseCase_Factory(getAllReadingPlansProvider);
  }

  public static GetDirtyReadingPlansUseCase newInstance(GetAllReadingPlansUseCase garpuc) {
    return new GetDirtyReadingPlansUseCase(garpuc);
  }
}
