/*
 * Supplies the WorkManager by passing the application Context from appContextProvider to
 * WorkManagerModule.provideWorkManager, with get() delegating to the static provideWorkManager.
 */
package com.lanmetra.esv.di;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkManagerModule_ProvideWorkManagerFactory implements Factory<WorkManager> {
  private final WorkManagerModule module;

  private final Provider<Context> appContextProvider;

  public WorkManagerModule_ProvideWorkManagerFactory(WorkManagerModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public WorkManager get() {
    // The Context is fetched at call time rather than at construction, so the factory can be built
    // before the application Context is available.
    return provideWorkManager(module, appContextProvider.get());
  }

  public static WorkManagerModule_ProvideWorkManagerFactory create(WorkManagerModule module,
      Provider<Context> appContextProvider) {
    return new WorkManagerModule_ProvideWorkManagerFactory(module, appContextProvider);
  }

  public static WorkManager provideWorkManager(WorkManagerModule instance, Context appContext) {
    // A null WorkManager from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideWorkManager(appContext));
  }
}
