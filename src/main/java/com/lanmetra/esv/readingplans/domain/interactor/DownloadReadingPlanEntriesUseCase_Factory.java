/*
 * Supplies DownloadReadingPlanEntriesUseCase with a remote data source, the local
 * ReadingPlanRepository and a CrashReporter, each held as a provider. get() resolves all three in
 * that order and hands them to newInstance, which is the single place that calls the use case
 * constructor.
 */
package com.lanmetra.esv.readingplans.domain.interactor;

import com.telvebex.logging.CrashReporter;
import com.lanmetra.esv.readingplans.data.ReadingPlanRemoteDataSource;
import com.lanmetra.esv.readingplans.data.ReadingPlanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadReadingPlanEntriesUseCase_Factory implements Factory<DownloadReadingPlanEntriesUseCase> {
  private final Provider<ReadingPlanRemoteDataSource> remoteProvider;

  private final Provider<ReadingPlanRepository> repoProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  /**
   * Only stores the providers and defers resolving them to get(), so constructing the factory does
   * not build any of the dependencies.
   */
  public DownloadReadingPlanEntriesUseCase_Factory(
      Provider<ReadingPlanRemoteDataSource> remoteProvider,
      Provider<ReadingPlanRepository> repoProvider, Provider<CrashReporter> crashReporterProvider) {
    this.remoteProvider = remoteProvider;
    this.repoProvider = repoProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public DownloadReadingPlanEntriesUseCase get() {
    return newInstance(remoteProvider.get(), repoProvider.get(), crashReporterProvider.get());
  }

  public static DownloadReadingPlanEntriesUseCase_Factory create(
      Provider<ReadingPlanRemoteDataSource> remoteProvider,
      Provider<ReadingPlanRepository> repoProvider, Provider<CrashReporter> crashReporterProvider) {
    return new DownloadReadingPlanEntriesUseCase_Factory(remoteProvider, repoProvider, crashReporterProvider);
  }

  /**
   * Takes already-resolved dependencies, letting callers bypass the providers while producing the
   * same kind of object that get() returns.
   */
  public static DownloadReadingPlanEntriesUseCase newInstance(ReadingPlanRemoteDataSource remote,
      ReadingPlanRepository repo, CrashReporter crashReporter) {
    return new DownloadReadingPlanEntriesUseCase(remote, repo, crashReporter);
  }
}
