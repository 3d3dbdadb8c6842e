/*
 * Supplies a DownloadProgressObserver for injection by calling provideObservableProgressListener
 * on the held NetworkModule, with checkNotNullFromProvides rejecting null.
 */
package com.lanmetra.esv.di;

import com.lanmetra.esv.remote.DownloadProgressObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideObservableProgressListenerFactory implements Factory<DownloadProgressObserver> {
  private final NetworkModule module;

  public NetworkModule_ProvideObservableProgressListenerFactory(NetworkModule module) {
    this.module = module;
  }

  /**
   * Calls the module on every request; whether one shared observer or a new one comes back depends
   * on the module method and any scoping around this factory.
   */
  @Override
  public DownloadProgressObserver get() {
    return provideObservableProgressListener(module);
  }

  public static NetworkModule_ProvideObservableProgressListenerFactory create(NetworkModule module) {
    return new NetworkModule_ProvideObservableProgressListenerFactory(module);
  }

  public static DownloadProgressObserver provideObservableProgressListener(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideObservableProgressListener());
  }
}
