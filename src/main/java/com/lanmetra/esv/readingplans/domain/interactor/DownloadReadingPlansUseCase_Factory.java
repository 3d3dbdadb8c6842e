/*
 * Builds a DownloadReadingPlansUseCase from three providers: a reading-plan remote data source, a
 * reading-plan repository and a crash reporter. get() asks each provider for a value and hands the
 * three to newInstance, which calls the use case constructor. create() is a static alternative to
 * the public constructor and takes the same providers.
 */
package com.lanmetra.esv.readingplans.domain.interactor;

import com.telvebex.logging.CrashReporter;
import com.lanmetra.esv.readingplans.data.ReadingPlanRemoteDataSource;
import com.lanmetra.esv.readingplans.data.ReadingPlanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadReadingPlansUseCase_Factory implements Factory<DownloadReadingPlansUseCase> {
  private final Provider<ReadingPlanRemoteDataSource> remoteProvider;

  private final Provider<ReadingPlanRepository> repoProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public DownloadReadingPlansUseCase_Factory(Provider<ReadingPlanRemoteDataSource> remoteProvider,
      Provider<ReadingPlanRepository> repoProvider, Provider<CrashReporter> crashReporterProvider) {
    this.remoteProvider = remoteProvider;
    this.repoProvider = repoProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public DownloadReadingPlansUseCase get() {
    // Java evaluates the arguments left to right, so the providers are queried in that order. If
    // one throws, the later ones are not called and no use case is built.
    return newInstance(remoteProvider.get(), repoProvider.get(), crashReporterProvider.get());
  }

  public static DownloadReadingPlansUseCase_Factory create(
      Provider<ReadingPlanRemoteDataSource> remoteProvider,
      Provider<ReadingPlanRepository> repoProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new DownloadReadingPlansUseCase_Factory(remoteProvider, repoProvider, crashReporterProvider);
  }

  /**
   * Static, so a caller that already holds the three dependencies can build the use case without
   * any providers.
   */
  public static DownloadReadingPlansUseCase newInstance(ReadingPlanRemoteDataSource remote,
      ReadingPlanRepository repo, CrashReporter crashReporter) {
    return new DownloadReadingPlansUseCase(remote, repo, crashReporter);
  }
}
