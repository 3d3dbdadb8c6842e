/*
 * Supplies DownloadContentImagesUseCase instances, each built from a WorkManager obtained through
 * an injected provider.
 */
package com.lanmetra.esv.data.work;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadContentImagesUseCase_Factory implements Factory<DownloadContentImagesUseCase> {
  private final Provider<WorkManager> workManagerProvider;

  public DownloadContentImagesUseCase_Factory(Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public DownloadContentImagesUseCase get() {
    // Fetches the WorkManager from the provider on every get, and each call constructs a new use
    // case object.
    return newInstance(workManagerProvider.get());
  }

  public static DownloadContentImagesUseCase_Factory create(
      Provider<WorkManager> workManagerProvider) {
    return new DownloadContentImagesUseCase_Factory(workManagerProvider);
  }

  /**
   * Direct construction path for callers that already hold a WorkManager.
   */
  public static DownloadContentImagesUseCase newInstance(WorkManager workManager) {
    return new DownloadContentImagesUseCase(workManager);
  }
}
