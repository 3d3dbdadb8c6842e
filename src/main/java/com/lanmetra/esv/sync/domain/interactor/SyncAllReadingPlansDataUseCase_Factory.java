/*
 * Builds SyncAllReadingPlansDataUseCase objects for Dagger from four providers: one for
 * downloading all reading-plan data, one for syncing all plan progress, one for reading dirty
 * plans and one for syncing dirty plans. create or the constructor only stores the providers. get
 * later resolves each provider and passes the four results to newInstance, which calls the use
 * case constructor. Building the factory therefore resolves nothing; every dependency is obtained
 * on demand.
 */
package com.lanmetra.esv.sync.domain.interactor;

import com.lanmetra.esv.readingplans.domain.interactor.DownloadAllReadingPlansDataUseCase;
import com.lanmetra.esv.readingplans.domain.interactor.GetDirtyReadingPlansUseCase;
import com.lanmetra.esv.readingplans.domain.interactor.SyncAllReadingPlansProgressUseCase;
import com.lanmetra.esv.readingplans.domain.interactor.SyncDirtyReadingPlansUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncAllReadingPlansDataUseCase_Factory implements Factory<SyncAllReadingPlansDataUseCase> {
  private final Provider<DownloadAllReadingPlansDataUseCase> downloadAllPlanDataProvider;

  private final Provider<SyncAllReadingPlansProgressUseCase> syncAllPlanProgressProvider;

  private final Provider<GetDirtyReadingPlansUseCase> getDirtyPlansProvider;

  private final Provider<SyncDirtyReadingPlansUseCase> syncDirtyPlansProvider;

  /**
   * Stores the providers without calling them and without null checks, so a null provider only
   * fails, with a NullPointerException, once get runs.
   */
  public SyncAllReadingPlansDataUseCase_Factory(
      Provider<DownloadAllReadingPlansDataUseCase> downloadAllPlanDataProvider,
      Provider<SyncAllReadingPlansProgressUseCase> syncAllPlanProgressProvider,
      Provider<GetDirtyReadingPlansUseCase> getDirtyPlansProvider,
      Provider<SyncDirtyReadingPlansUseCase> syncDirtyPlansProvider) {
    this.downloadAllPlanDataProvider = downloadAllPlanDataProvider;
    this.syncAllPlanProgressProvider = syncAllPlanProgressProvider;
    this.getDirtyPlansProvider = getDirtyPlansProvider;
    this.syncDirtyPlansProvider = syncDirtyPlansProvider;
  }

  @Override
  public SyncAllReadingPlansDataUseCase get() {
    // Java evaluates these arguments left to right, so the providers are resolved in constructor
    // order on every call. Each call returns a new use case, while each dependency may be shared
    // or fresh depending on its provider's binding.
    return newInstance(downloadAllPlanDataProvider.get(),
        syncAllPlanProgressProvider.get(),
        getDirtyPlansProvider.get(),
        syncDirtyPlansProvider.get());
  }

  /**
   * Static equivalent of the constructor; it resolves nothing either.
   */
  public static SyncAllReadingPlansDataUseCase_Factory create(
      Provider<DownloadAllReadingPlansDataUseCase> downloadAllPlanDataProvider,
      Provider<SyncAllReadingPlansProgressUseCase> syncAllPlanProgressProvider,
      Provider<GetDirtyReadingPlansUseCase> getDirtyPlansProvider,
      Provider<SyncDirtyReadingPlansUseCase> syncDirtyPlansProvider) {
    return new SyncAllReadingPlansDataUseCase_Factory(downloadAllPlanDataProvider, syncAllPlanProgressProvider, getDirtyPlansProvider, syncDirtyPlansProvider);
  }

  /**
   * Skips the providers and takes ready instances. The argument order must match the use case
   * constructor, and because the four types differ, a swapped order fails to compile.
   */
  public static SyncAllReadingPlansDataUseCase newInstance(
      DownloadAllReadingPlansDataUseCase darpduc, SyncAllReadingPlansProgressUseCase sarppuc,
      GetDirtyReadingPlansUseCase gdrpuc, SyncDirtyReadingPlansUseCase sdrpuc) {
    return new SyncAllReadingPlansDataUseCase(darpduc, sarppuc, gdrpuc, sdrpuc);
  }
}
