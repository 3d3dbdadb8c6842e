/*
 * Supplies a NetworkManager for injection by combining the held NetworkModule instance with a
 * Context from its provider. get() fetches the Context each time and calls provideNetworkManager
 * on the module, throwing if it returns null.
 */
package com.lanmetra.esv.di;

import android.content.Context;

import com.lanmetra.esv.utils.NetworkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideNetworkManagerFactory implements Factory<NetworkManager> {
  private final NetworkModule module;

  /**
   * The module is a fixed object, but the Context is resolved on each get() rather than at
   * construction.
   */
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideNetworkManagerFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkManager get() {
    return provideNetworkManager(module, contextProvider.get());
  }

  public static NetworkModule_ProvideNetworkManagerFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideNetworkManagerFactory(module, contextProvider);
  }

  public static NetworkManager provideNetworkManager(NetworkModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkManager(context));
  }
}
