/*
 * Builds a LibraryRemoteDataSource from a SkyhookServiceProvider and a DownloadProgressObserver by
 * delegating to the NetworkModule instance. get() resolves both dependencies from their providers
 * and passes them, with the module, to the static provide method, which rejects a null result. No
 * instance is kept, so each get() call repeats both lookups and the module call.
 */
package com.lanmetra.esv.di;

import com.lanmetra.esv.library.data.LibraryRemoteDataSource;
import com.lanmetra.esv.remote.DownloadProgressObserver;
import com.lanmetra.esv.remote.di.SkyhookServiceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideLibraryRemoteDataSourceFactory implements Factory<LibraryRemoteDataSource> {
  private final NetworkModule module;

  /**
   * This provider and the observer provider are each resolved once per get() call.
   */
  private final Provider<SkyhookServiceProvider> skyhookServiceProvider;

  private final Provider<DownloadProgressObserver> downloadProgressObserverProvider;

  public NetworkModule_ProvideLibraryRemoteDataSourceFactory(NetworkModule module,
      Provider<SkyhookServiceProvider> skyhookServiceProvider,
      Provider<DownloadProgressObserver> downloadProgressObserverProvider) {
    this.module = module;
    this.skyhookServiceProvider = skyhookServiceProvider;
    this.downloadProgressObserverProvider = downloadProgressObserverProvider;
  }

  @Override
  public LibraryRemoteDataSource get() {
    // Java evaluates arguments left to right, so the skyhook provider is queried before the
    // observer provider.
    return provideLibraryRemoteDataSource(module, skyhookServiceProvider.get(), downloadProgressObserverProvider.get());
  }

  public static NetworkModule_ProvideLibraryRemoteDataSourceFactory create(NetworkModule module,
      Provider<SkyhookServiceProvider> skyhookServiceProvider,
      Provider<DownloadProgressObserver> downloadProgressObserverProvider) {
    return new NetworkModule_ProvideLibraryRemoteDataSourceFactory(module, skyhookServiceProvider, downloadProgressObserverProvider);
  }

  /**
   * Callers that already hold both dependencies can call this directly and skip the providers. It
   * throws NullPointerException if the module returns null.
   */
  public static LibraryRemoteDataSource provideLibraryRemoteDataSource(NetworkModule module,
      SkyhookServiceProvider skyhookServiceProvider, DownloadProgressObserver downloadProgressObserver) {
    return Preconditions.checkNotNullFromProvides(module.provideLibraryRemoteDataSource(skyhookServiceProvider, downloadProgressObserver));
  }
}
