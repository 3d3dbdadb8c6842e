/*
 * Supplies a DefaultMediaSourceFactory built on top of a CacheDataSource.Factory, through
 * AudioModule's provideDefaultMediaSourceFactory. Because its only input is the cache data source
 * factory, media sources made from it read through the cache configured by the other factories
 * here. Nothing is stored between calls.
 */
package com.lanmetra.esv.di;

import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioModule_ProvideDefaultMediaSourceFactoryFactory implements Factory<DefaultMediaSourceFactory> {
  private final AudioModule module;

  private final Provider<CacheDataSource.Factory> cacheDataSourceFactoryProvider;

  public AudioModule_ProvideDefaultMediaSourceFactoryFactory(AudioModule module,
      Provider<CacheDataSource.Factory> cacheDataSourceFactoryProvider) {
    this.module = module;
    this.cacheDataSourceFactoryProvider = cacheDataSourceFactoryProvider;
  }

  @Override
  public DefaultMediaSourceFactory get() {
    // Each get pulls a cache data source factory from its provider, which may repeat the chain of
    // cache, database provider and data source factory below it.
    return provideDefaultMediaSourceFactory(module, cacheDataSourceFactoryProvider.get());
  }

  public static AudioModule_ProvideDefaultMediaSourceFactoryFactory create(AudioModule module,
      Provider<CacheDataSource.Factory> cacheDataSourceFactoryProvider) {
    // Creation only stores the module and provider; building the chain waits until get.
    return new AudioModule_ProvideDefaultMediaSourceFactoryFactory(module, cacheDataSourceFactoryProvider);
  }

  public static DefaultMediaSourceFactory provideDefaultMediaSourceFactory(AudioModule instance,
      CacheDataSource.Factory cacheDataSourceFactory) {
    // Refuses a null result from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultMediaSourceFactory(cacheDataSourceFactory));
  }
}
