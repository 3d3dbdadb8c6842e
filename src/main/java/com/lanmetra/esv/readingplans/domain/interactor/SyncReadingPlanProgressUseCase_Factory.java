/*
 * Builds SyncReadingPlanProgressUseCase objects for Dagger from four providers: the remote data
 * source, the repository, the logged-in check and the progress download use case. create wraps the
 * providers in a factory, get resolves each provider and passes the results to newInstance, and
 * newInstance calls the constructor directly, which also lets callers that already hold the
 * dependencies skip the providers.
 */
package com.lanmetra.esv.readingplans.domain.interactor;

import com.lanmetra.esv.readingplans.data.ReadingPlanRemoteDataSource;
import com.lanmetra.esv.readingplans.data.ReadingPlanRepository;
import com.lanmetra.esv.user.domain.interactor.IsLoggedInUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncReadingPlanProgressUseCase_Factory implements Factory<SyncReadingPlanProgressUseCase> {
  private final Provider<ReadingPlanRemoteDataSource> remoteProvider;

  private final Provider<ReadingPlanRepository> repoProvider;

  private final Provider<IsLoggedInUseCase> isLoggedInProvider;

  private final Provider<DownloadReadingPlanProgressUseCase> downloadPlanProgressProvider;

  public SyncReadingPlanProgressUseCase_Factory(
      Provider<ReadingPlanRemoteDataSource> remoteProvider,
      Provider<ReadingPlanRepository> repoProvider,
      Provider<IsLoggedInUseCase> isLoggedInProvider,
      Provider<DownloadReadingPlanProgressUseCase> downloadPlanProgressProvider) {
    this.remoteProvider = remoteProvider;
    this.repoProvider = repoProvider;
    this.isLoggedInProvider = isLoggedInProvider;
    this.downloadPlanProgressProvider = downloadPlanProgressProvider;
  }

  @Override
  public SyncReadingPlanProgressUseCase get() {
    // Each call asks every provider again and returns a fresh use case; Java evaluates the
    // arguments left to right, so the providers are resolved in field order, with the remote data
    // source first.
    return newInstance(remoteProvider.get(), repoProvider.get(), isLoggedInProvider.get(), downloadPlanProgressProvider.get());
  }

  public static SyncReadingPlanProgressUseCase_Factory create(
      Provider<ReadingPlanRemoteDataSource> remoteProvider,
      Provider<ReadingPlanRepository> repoProvider,
      Provider<IsLoggedInUseCase> isLoggedInProvider,
      Provider<DownloadReadingPlanProgressUseCase> downloadPlanProgressProvider) {
    return new SyncReadingPlanProgressUseCase_Factory(remoteProvider, repoProvider, isLoggedInProvider, downloadPlanProgressProvider);
  }

  /**
   * Parameter order must match the use case constructor, since the arguments are passed by
   * position.
   */
  public static SyncReadingPlanProgressUseCase newInstance(ReadingPlanRemoteDataSource remote,
      ReadingPlanRepository repo, IsLoggedInUseCase isLoggedIn,
      DownloadReadingPlanProgressUseCase downloadPlanProgress) {
    return new SyncReadingPlanProgressUseCase(remote, repo, isLoggedIn, downloadPlanProgress);
  }
}
