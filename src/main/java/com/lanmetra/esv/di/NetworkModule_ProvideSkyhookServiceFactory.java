/*
 * Supplies a SkyhookService by handing the OkHttpClient from clientProvider to
 * NetworkModule.provideSkyhookService. Both get() and the static provideSkyhookService end in the
 * same null-checked module call.
 */
package com.lanmetra.esv.di;

import com.lanmetra.esv.remote.SkyhookService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideSkyhookServiceFactory implements Factory<SkyhookService> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvideSkyhookServiceFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public SkyhookService get() {
    // The client is fetched again on each get(), and no result is cached here.
    return provideSkyhookService(module, clientProvider.get());
  }

  public static NetworkModule_ProvideSkyhookServiceFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideSkyhookServiceFactory(module, clientProvider);
  }

  public static SkyhookService provideSkyhookService(NetworkModule instance, OkHttpClient client) {
    // A null service from the module raises NullPointerException instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideSkyhookService(client));
  }
}
