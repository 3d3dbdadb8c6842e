/*
 * Adapts a provider method on SyncModule for Dagger: get() resolves a SyncAllDataUseCase and asks
 * the module instance to turn it into an UpdateAllUserContentUseCase. Both the module and the
 * provider are fixed when the factory is created.
 */
package com.lanmetra.esv.sync.di;

import com.lanmetra.esv.sync.domain.interactor.SyncAllDataUseCase;
import com.lanmetra.esv.user.data.UpdateAllUserContentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncModule_ProvideUpdateAllUserContentUseCaseFactory implements Factory<UpdateAllUserContentUseCase> {
  private final SyncModule module;

  private final Provider<SyncAllDataUseCase> syncAllDataProvider;

  public SyncModule_ProvideUpdateAllUserContentUseCaseFactory(SyncModule module,
      Provider<SyncAllDataUseCase> syncAllDataProvider) {
    this.module = module;
    this.syncAllDataProvider = syncAllDataProvider;
  }

  @Override
  public UpdateAllUserContentUseCase get() {
    return provideUpdateAllUserContentUseCase(module, syncAllDataProvider.get());
  }

  public static SyncModule_ProvideUpdateAllUserContentUseCaseFactory create(SyncModule module,
      Provider<SyncAllDataUseCase> syncAllDataProvider) {
    return new SyncModule_ProvideUpdateAllUserContentUseCaseFactory(module, syncAllDataProvider);
  }

  public static UpdateAllUserContentUseCase provideUpdateAllUserContentUseCase(SyncModule instance,
      SyncAllDataUseCase syncAllDataUseCase) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null binding fails here instead of surfacing later in whatever consumes it.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateAllUserContentUseCase(syncAllDataUseCase));
  }
}
