/*
 * Supplies an ApiConfig from the held SyncModule with no other dependencies, and each get() calls
 * provideApiConfig again.
 */
package com.lanmetra.esv.di;

import com.lanmetra.esv.sync.di.ApiConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SyncModule_ProvideApiConfigFactory implements Factory<ApiConfig> {
  private final SyncModule module;

  public SyncModule_ProvideApiConfigFactory(SyncModule module) {
    this.module = module;
  }

  @Override
  public ApiConfig get() {
    return provideApiConfig(module);
  }

  public static SyncModule_ProvideApiConfigFactory create(SyncModule module) {
    return new SyncModule_ProvideApiConfigFactory(module);
  }

  public static ApiConfig provideApiConfig(SyncModule instance) {
    // A null from the module method throws NullPointerException, so consumers of ApiConfig never
    // receive null from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideApiConfig());
  }
}
