/*
 * Builds SyncAllReadingPlansProgressUseCase for Dagger from five dependencies: the logged-in
 * check, the single-plan sync use case, the plan repository, the remote reading plan data source
 * and a CrashReporter. Each dependency is held in one final provider field, assigned in the
 * constructor without being called. Then get() resolves all five in field order and passes them to
 * newInstance, which calls the use case constructor in the same order.
 */
package com.lanmetra.esv.readingplans.domain.interactor;

import com.telvebex.logging.CrashReporter;
import com.lanmetra.esv.readingplans.data.ReadingPlanRemoteDataSource;
import com.lanmetra.esv.readingplans.data.ReadingPlanRepository;
import com.lanmetra.esv.user.domain.interactor.IsLoggedInUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncAllReadingPlansProgressUseCase_Factory implements Factory<SyncAllReadingPlansProgressUseCase> {
  /**
   * The field order matches the parameter order of both the constructor and newInstance, so keep
   * them aligned when adding or removing a dependency.
   */
  private final Provider<IsLoggedInUseCase> isLoggedInProvider;

  private final Provider<SyncReadingPlanProgressUseCase> syncPlanProvider;

  private final Provider<ReadingPlanRepository> repoProvider;

  private final Provider<ReadingPlanRemoteDataSource> remoteProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public SyncAllReadingPlansProgressUseCase_Factory(Provider<IsLoggedInUseCase> isLoggedInProvider,
      Provider<SyncReadingPlanProgressUseCase> syncPlanProvider,
      Provider<ReadingPlanRepository> repoProvider,
      Provider<ReadingPlanRemoteDataSource> remoteProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.isLoggedInProvider = isLoggedInProvider;
    this.syncPlanProvider = syncPlanProvider;
    this.repoProvider = repoProvider;
    this.remoteProvider = remoteProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public SyncAllReadingPlansProgressUseCase get() {
    // Each call produces a new use case, and whether the repository, remote source or crash
    // reporter is shared depends on the providers supplied.
    return newInstance(isLoggedInProvider.get(), syncPlanProvider.get(), repoProvider.get(), remoteProvider.get(), crashReporterProvider.get());
  }

  public static SyncAllReadingPlansProgressUseCase_Factory create(
      Provider<IsLoggedInUseCase> isLoggedInProvider,
      Provider<SyncReadingPlanProgressUseCase> syncPlanProvider,
      Provider<ReadingPlanRepository> repoProvider,
      Provider<ReadingPlanRemoteDataSource> remoteProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new SyncAllReadingPlansProgressUseCase_Factory(isLoggedInProvider, syncPlanProvider, repoProvider, remoteProvider, crashReporterProvider);
  }

  public static SyncAllReadingPlansProgressUseCase newInstance(IsLoggedInUseCase isLoggedIn,
      SyncReadingPlanProgressUseCase syncPlan, ReadingPlanRepository repo,
      ReadingPlanRemoteDataSource remote, CrashReporter crashReporter) {
    return new SyncAllReadingPlansProgressUseCase(isLoggedIn, syncPlan, repo, remote, crashReporter);
  }
}
