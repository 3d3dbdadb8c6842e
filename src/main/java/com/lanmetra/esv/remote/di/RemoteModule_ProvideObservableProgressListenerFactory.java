/*
 * Exposes RemoteModule's DownloadProgressObserver binding; it needs no other dependencies, so the
 * factory holds only the module and get() asks it directly.
 */
package com.lanmetra.esv.remote.di;

import com.lanmetra.esv.remote.DownloadProgressObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteModule_ProvideObservableProgressListenerFactory implements Factory<DownloadProgressObserver> {
  private final RemoteModule module;

  public RemoteModule_ProvideObservableProgressListenerFactory(RemoteModule module) {
    this.module = module;
  }

  @Override
  public DownloadProgressObserver get() {
    // Each call invokes the module method again.
    return provideObservableProgressListener(module);
  }

  public static RemoteModule_ProvideObservableProgressListenerFactory create(RemoteModule module) {
    return new RemoteModule_ProvideObservableProgressListenerFactory(module);
  }

  public static DownloadProgressObserver provideObservableProgressListener(RemoteModule instance) {
    // Throws NullPointerException when the module returns null, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideObservableProgressListener());
  }
}
