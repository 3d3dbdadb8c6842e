/*
 * Supplies BeginPlanOnSkyhookUseCase objects to Dagger. The three providers are stored once at
 * construction, and each get() resolves them and passes the results to newInstance, which calls
 * the use case constructor. Nothing is cached here, so every get() yields a new use case.
 */
package com.lanmetra.esv.readingplans.domain.interactor;

import com.lanmetra.esv.readingplans.data.ReadingPlanRemoteDataSource;
import com.lanmetra.esv.user.domain.interactor.IsLoggedInUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BeginPlanOnSkyhookUseCase_Factory implements Factory<BeginPlanOnSkyhookUseCase> {
  private final Provider<ReadingPlanRemoteDataSource> remoteProvider;

  private final Provider<IsLoggedInUseCase> isLoggedInProvider;

  private final Provider<SyncReadingPlanProgressUseCase> syncPlanProgressProvider;

  public BeginPlanOnSkyhookUseCase_Factory(Provider<ReadingPlanRemoteDataSource> remoteProvider,
      Provider<IsLoggedInUseCase> isLoggedInProvider,
      Provider<SyncReadingPlanProgressUseCase> syncPlanProgressProvider) {
    this.remoteProvider = remoteProvider;
    this.isLoggedInProvider = isLoggedInProvider;
    this.syncPlanProgressProvider = syncPlanProgressProvider;
  }

  @Override
  public BeginPlanOnSkyhookUseCase get() {
    // Java evaluates arguments left to right, so the remote source is resolved before the login
    // check and the sync use case. Whether each dependency is shared or fresh depends on how its
    // provider is bound, not on this factory.
    return newInstance(remoteProvider.get(), isLoggedInProvider.get(), syncPlanProgressProvider.get());
  }

  public static BeginPlanOnSkyhookUseCase_Factory create(
      Provider<ReadingPlanRemoteDataSource> remoteProvider,
      Provider<IsLoggedInUseCase> isLoggedInProvider,
      Provider<SyncReadingPlanProgressUseCase> syncPlanProgressProvider) {
    return new BeginPlanOnSkyhookUseCase_Factory(remoteProvider, isLoggedInProvider, syncPlanProgressProvider);
  }

  public static BeginPlanOnSkyhookUseCase newInstance(ReadingPlanRemoteDataSource remote,
      IsLoggedInUseCase isLoggedIn, SyncReadingPlanProgressUseCase syncPlanProgress) {
    return new BeginPlanOnSkyhookUseCase(remote, isLoggedIn, syncPlanProgress);
  }
}
