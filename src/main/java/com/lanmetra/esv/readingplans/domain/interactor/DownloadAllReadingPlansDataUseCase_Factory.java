/*
 * Assembles DownloadAllReadingPlansDataUseCase from two other use cases, one for downloading plan
 * metadata and one for syncing the progress of all plans, each taken from its own provider. The
 * constructor stores the providers without resolving them, so nothing is built until get() runs,
 * and then a new use case is created for each call.
 */
package com.lanmetra.esv.readingplans.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadAllReadingPlansDataUseCase_Factory implements Factory<DownloadAllReadingPlansDataUseCase> {
  private final Provider<DownloadReadingPlansMetaUseCase> downloadReadingPlansMetaProvider;

  private final Provider<SyncAllReadingPlansProgressUseCase> syncAllReadingPlansProgressProvider;

  public DownloadAllReadingPlansDataUseCase_Factory(
      Provider<DownloadReadingPlansMetaUseCase> downloadReadingPlansMetaProvider,
      Provider<SyncAllReadingPlansProgressUseCase> syncAllReadingPlansProgressProvider) {
    this.downloadReadingPlansMetaProvider = downloadReadingPlansMetaProvider;
    this.syncAllReadingPlansProgressProvider = syncAllReadingPlansProgressProvider;
  }

  @Override
  public DownloadAllReadingPlansDataUseCase get() {
    // The metadata downloader is resolved first, then the progress syncer. This matches the
    // two-argument order that newInstance expects and passes on to the constructor.
    return newInstance(downloadReadingPlansMetaProvider.get(), syncAllReadingPlansProgressProvider.get());
  }

  public static DownloadAllReadingPlansDataUseCase_Factory create(
      Provider<DownloadReadingPlansMetaUseCase> downloadReadingPlansMetaProvider,
      Provider<SyncAllReadingPlansProgressUseCase> syncAllReadingPlansProgressProvider) {
    return new DownloadAllReadingPlansDataUseCase_Factory(downloadReadingPlansMetaProvider, syncAllReadingPlansProgressProvider);
  }

  public static DownloadAllReadingPlansDataUseCase newInstance(
      DownloadReadingPlansMetaUseCase downloadReadingPlansMeta,
      SyncAllReadingPlansProgressUseCase syncAllReadingPlansProgress) {
    return new DownloadAllReadingPlansDataUseCase(downloadReadingPlansMeta, syncAllReadingPlansProgress);
  }
}
