/*
 * Builds NetworkManager objects from an application Context. get() fetches the Context from the
 * stored Provider and passes it to newInstance, so each call makes a new NetworkManager. create
 * only wraps the provider, and newInstance can be used directly.
 */
package com.lanmetra.esv.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkManager_Factory implements Factory<NetworkManager> {
  private final Provider<Context> appContextProvider;

  public NetworkManager_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public NetworkManager get() {
    return newInstance(appContextProvider.get());
  }

  public static NetworkManager_Factory create(Provider<Context> appContextProvider) {
    return new NetworkManager_Factory(appContextProvider);
  }

  public static NetworkManager newInstance(Context appContext) {
    return new NetworkManager(appContext);
  }
}
