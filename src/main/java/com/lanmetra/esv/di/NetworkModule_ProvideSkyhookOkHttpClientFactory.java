/*
 * Supplies an OkHttpClient to the Dagger graph by delegating to
 * NetworkModule.provideSkyhookOkHttpClient. Each get() pulls a DatabaseClient and a
 * DownloadProgressObserver from their providers and passes them, with the held module, to the
 * static provide method. That method rejects a null result through Dagger's Preconditions.
 */
package com.lanmetra.esv.di;

import com.lanmetra.esv.dbclient.DatabaseClient;
import com.lanmetra.esv.remote.DownloadProgressObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideSkyhookOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<DatabaseClient> dbProvider;

  private final Provider<DownloadProgressObserver> downloadProgressObserverProvider;

  public NetworkModule_ProvideSkyhookOkHttpClientFactory(NetworkModule module,
      Provider<DatabaseClient> dbProvider,
      Provider<DownloadProgressObserver> downloadProgressObserverProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.downloadProgressObserverProvider = downloadProgressObserverProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both providers are queried on every call, so their own scoping decides whether instances are
    // shared; this factory caches nothing itself.
    return provideSkyhookOkHttpClient(module, dbProvider.get(), downloadProgressObserverProvider.get());
  }

  public static NetworkModule_ProvideSkyhookOkHttpClientFactory create(NetworkModule module,
      Provider<DatabaseClient> dbProvider,
      Provider<DownloadProgressObserver> downloadProgressObserverProvider) {
    return new NetworkModule_ProvideSkyhookOkHttpClientFactory(module, dbProvider, downloadProgressObserverProvider);
  }

  public static OkHttpClient provideSkyhookOkHttpClient(NetworkModule instance,
      DatabaseClient db, DownloadProgressObserver downloadProgressObserver) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSkyhookOkHttpClient(db, downloadProgressObserver));
  }
}
