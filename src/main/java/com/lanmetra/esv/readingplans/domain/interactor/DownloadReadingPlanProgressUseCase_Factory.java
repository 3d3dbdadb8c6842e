/*
 * Builds DownloadReadingPlanProgressUseCase from a remote data source, an IsLoggedInUseCase and a
 * CrashReporter. The three providers are fixed at construction and never replaced. Each get() asks
 * every provider once, in declaration order, and returns a new use case built by newInstance.
 */
package com.lanmetra.esv.readingplans.domain.interactor;

import com.telvebex.logging.CrashReporter;
import com.lanmetra.esv.readingplans.data.ReadingPlanRemoteDataSource;
import com.lanmetra.esv.user.domain.interactor.IsLoggedInUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadReadingPlanProgressUseCase_Factory implements Factory<DownloadReadingPlanProgressUseCase> {
  private final Provider<ReadingPlanRemoteDataSource> remoteProvider;

  private final Provider<IsLoggedInUseCase> isLoggedInProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public DownloadReadingPlanProgressUseCase_Factory(
      Provider<ReadingPlanRemoteDataSource> remoteProvider,
      Provider<IsLoggedInUseCase> isLoggedInProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.remoteProvider = remoteProvider;
    this.isLoggedInProvider = isLoggedInProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public DownloadReadingPlanProgressUseCase get() {
    // Because the providers are resolved on each call rather than once in the constructor, each
    // use case gets whatever its providers return at that moment, shared or fresh as their
    // bindings decide.
    return newInstance(remoteProvider.get(), isLoggedInProvider.get(), crashReporterProvider.get());
  }

  public static DownloadReadingPlanProgressUseCase_Factory create(
      Provider<ReadingPlanRemoteDataSource> remoteProvider,
      Provider<IsLoggedInUseCase> isLoggedInProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new DownloadReadingPlanProgressUseCase_Factory(remoteProvider, isLoggedInProvider, crashReporterProvider);
  }

  /**
   * Mirrors get() for callers that hold concrete instances.
   */
  public static DownloadReadingPlanProgressUseCase newInstance(ReadingPlanRemoteDataSource remote,
      IsLoggedInUseCase isLoggedIn, CrashReporter crashReporter) {
    return new DownloadReadingPlanProgressUseCase(remote, isLoggedIn, crashReporter);
  }
}
