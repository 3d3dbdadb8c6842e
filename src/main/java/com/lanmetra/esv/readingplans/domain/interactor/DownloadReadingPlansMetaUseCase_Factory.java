/*
 * Produces DownloadReadingPlansMetaUseCase instances wired to a remote data source, a
 * ReadingPlanRepository and a CrashReporter. The constructor and the static create method both
 * just store the three providers. get() resolves them left to right and builds a new use case
 * through newInstance, with no caching between calls.
 */
package com.lanmetra.esv.readingplans.domain.interactor;

import com.telvebex.logging.CrashReporter;
import com.lanmetra.esv.readingplans.data.ReadingPlanRemoteDataSource;
import com.lanmetra.esv.readingplans.data.ReadingPlanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadReadingPlansMetaUseCase_Factory implements Factory<DownloadReadingPlansMetaUseCase> {
  private final Provider<ReadingPlanRemoteDataSource> remoteProvider;

  private final Provider<ReadingPlanRepository> repoProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public DownloadReadingPlansMetaUseCase_Factory(
      Provider<ReadingPlanRemoteDataSource> remoteProvider,
      Provider<ReadingPlanRepository> repoProvider, Provider<CrashReporter> crashReporterProvider) {
    this.remoteProvider = remoteProvider;
    this.repoProvider = repoProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public DownloadReadingPlansMetaUseCase get() {
    return newInstance(remoteProvider.get(), repoProvider.get(), crashReporterProvider.get());
  }

  /**
   * Equivalent to calling the constructor. It returns a new factory on every call rather than
   * reusing one.
   */
  public static DownloadReadingPlansMetaUseCase_Factory create(
      Provider<ReadingPlanRemoteDataSource> remoteProvider,
      Provider<ReadingPlanRepository> repoProvider, Provider<CrashReporter> crashReporterProvider) {
    return new DownloadReadingPlansMetaUseCase_Factory(remoteProvider, repoProvider, crashReporterProvider);
  }

  /**
   * Same wiring as get(), but with the instances supplied directly.
   */
  public static DownloadReadingPlansMetaUseCase newInstance(ReadingPlanRemoteDataSource remote,
      ReadingPlanRepository repo, CrashReporter crashReporter) {
    return new DownloadReadingPlansMetaUseCase(remote, repo, crashReporter);
  }
}
