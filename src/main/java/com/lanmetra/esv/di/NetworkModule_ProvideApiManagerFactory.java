/*
 * Supplies an ApiManager for injection by calling provideApiManager on the NetworkModule instance
 * held by the factory, with a null check on the result.
 */
package com.lanmetra.esv.di;

import com.lanmetra.esv.sync.ApiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideApiManagerFactory implements Factory<ApiManager> {
  /**
   * Unlike the DatabaseModule factories, which call a static INSTANCE, this holds a module object
   * given at construction.
   */
  private final NetworkModule module;

  public NetworkModule_ProvideApiManagerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ApiManager get() {
    return provideApiManager(module);
  }

  public static NetworkModule_ProvideApiManagerFactory create(NetworkModule module) {
    return new NetworkModule_ProvideApiManagerFactory(module);
  }

  public static ApiManager provideApiManager(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiManager());
  }
}
