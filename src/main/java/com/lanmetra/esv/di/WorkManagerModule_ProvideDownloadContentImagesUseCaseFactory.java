/*
 * Supplies a DownloadContentImagesUseCase by handing a WorkManager to
 * WorkManagerModule.provideDownloadContentImagesUseCase. get() resolves the WorkManager lazily
 * from its provider, while the static provide method accepts one directly, and both paths end in
 * the same null check.
 */
package com.lanmetra.esv.di;

import androidx.work.WorkManager;

import com.lanmetra.esv.library.domain.interactor.DownloadContentImagesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkManagerModule_ProvideDownloadContentImagesUseCaseFactory implements Factory<DownloadContentImagesUseCase> {
  private final WorkManagerModule module;

  private final Provider<WorkManager> workManagerProvider;

  public WorkManagerModule_ProvideDownloadContentImagesUseCaseFactory(WorkManagerModule module,
      Provider<WorkManager> workManagerProvider) {
    this.module = module;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public DownloadContentImagesUseCase get() {
    // A new WorkManager lookup and a new module call happen on every get(), so any reuse depends
    // on the provider and the module.
    return provideDownloadContentImagesUseCase(module, workManagerProvider.get());
  }

  public static WorkManagerModule_ProvideDownloadContentImagesUseCaseFactory create(
      WorkManagerModule module, Provider<WorkManager> workManagerProvider) {
    return new WorkManagerModule_ProvideDownloadContentImagesUseCaseFactory(module, workManagerProvider);
  }

  public static DownloadContentImagesUseCase provideDownloadContentImagesUseCase(
      WorkManagerModule instance, WorkManager workManager) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadContentImagesUseCase(workManager));
  }
}
