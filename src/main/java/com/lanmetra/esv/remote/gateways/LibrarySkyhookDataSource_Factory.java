/*
 * Builds LibrarySkyhookDataSource objects for Dagger from two Providers, one for the service
 * provider and one for the download progress observer, both held from construction. Each get()
 * resolves both and passes them through newInstance to the constructor.
 */
package com.lanmetra.esv.remote.gateways;

import com.lanmetra.esv.remote.DownloadProgressObserver;
import com.lanmetra.esv.remote.di.SkyhookServiceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LibrarySkyhookDataSource_Factory implements Factory<LibrarySkyhookDataSource> {
  private final Provider<SkyhookServiceProvider> skyhookProvider;

  private final Provider<DownloadProgressObserver> downloadProgressObserverProvider;

  public LibrarySkyhookDataSource_Factory(Provider<SkyhookServiceProvider> skyhookProvider,
      Provider<DownloadProgressObserver> downloadProgressObserverProvider) {
    this.skyhookProvider = skyhookProvider;
    this.downloadProgressObserverProvider = downloadProgressObserverProvider;
  }

  @Override
  public LibrarySkyhookDataSource get() {
    // Java evaluates arguments left to right, so the service provider is resolved before the
    // observer; then a new data source is built. Whether the observer is shared across results
    // depends on its own binding.
    return newInstance(skyhookProvider.get(), downloadProgressObserverProvider.get());
  }

  public static LibrarySkyhookDataSource_Factory create(
      Provider<SkyhookServiceProvider> skyhookProvider,
      Provider<DownloadProgressObserver> downloadProgressObserverProvider) {
    return new LibrarySkyhookDataSource_Factory(skyhookProvider, downloadProgressObserverProvider);
  }

  public static LibrarySkyhookDataSource newInstance(SkyhookServiceProvider skyhook,
      DownloadProgressObserver downloadProgressObserver) {
    return new LibrarySkyhookDataSource(skyhook, downloadProgressObserver);
  }
}
