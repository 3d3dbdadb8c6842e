/*
 * Exposes RemoteModule's HomeVerseRemoteDataSource binding as a factory over the module and a
 * provider of the Skyhook service provider, which is resolved lazily in get().
 */
package com.lanmetra.esv.remote.di;

import com.lanmetra.esv.home.data.HomeVerseRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteModule_ProvideHomeVerseRemoteDataSourceFactory implements Factory<HomeVerseRemoteDataSource> {
  private final RemoteModule module;

  private final Provider<SkyhookServiceProvider> skyhookServiceProvider;

  public RemoteModule_ProvideHomeVerseRemoteDataSourceFactory(RemoteModule module,
      Provider<SkyhookServiceProvider> skyhookServiceProvider) {
    this.module = module;
    this.skyhookServiceProvider = skyhookServiceProvider;
  }

  @Override
  public HomeVerseRemoteDataSource get() {
    // Resolves the Skyhook dependency anew on each call and lets the module build the data source;
    // this factory keeps no result.
    return provideHomeVerseRemoteDataSource(module, skyhookServiceProvider.get());
  }

  public static RemoteModule_ProvideHomeVerseRemoteDataSourceFactory create(RemoteModule module,
      Provider<SkyhookServiceProvider> skyhookServiceProvider) {
    return new RemoteModule_ProvideHomeVerseRemoteDataSourceFactory(module, skyhookServiceProvider);
  }

  public static HomeVerseRemoteDataSource provideHomeVerseRemoteDataSource(RemoteModule instance,
      SkyhookServiceProvider skyhookServiceProvider) {
    // Fails with NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideHomeVerseRemoteDataSource(skyhookServiceProvider));
  }
}
