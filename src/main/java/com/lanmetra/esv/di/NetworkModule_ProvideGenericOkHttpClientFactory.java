/*
 * Supplies an OkHttpClient for injection by calling provideGenericOkHttpClient on the held
 * NetworkModule and rejecting a null result.
 */
package com.lanmetra.esv.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideGenericOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  public NetworkModule_ProvideGenericOkHttpClientFactory(NetworkModule module) {
    this.module = module;
  }

  /**
   * Takes no inputs beyond the module itself and caches nothing, so each call returns whatever the
   * module method returns.
   */
  @Override
  public OkHttpClient get() {
    return provideGenericOkHttpClient(module);
  }

  public static NetworkModule_ProvideGenericOkHttpClientFactory create(NetworkModule module) {
    return new NetworkModule_ProvideGenericOkHttpClientFactory(module);
  }

  public static OkHttpClient provideGenericOkHttpClient(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGenericOkHttpClient());
  }
}
