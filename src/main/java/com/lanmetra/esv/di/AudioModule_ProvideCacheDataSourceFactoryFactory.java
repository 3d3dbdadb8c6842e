/*
 * Builds a CacheDataSource.Factory by handing a Cache and a DefaultDataSourceFactory, each taken
 * from its own provider, to AudioModule's provideCacheDataSourceFactory. Its output is the input
 * of both media source factories in this package, so it links the cache setup to media source
 * creation. Nothing is cached here; each get repeats the whole chain.
 */
package com.lanmetra.esv.di;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioModule_ProvideCacheDataSourceFactoryFactory implements Factory<CacheDataSource.Factory> {
  private final AudioModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<DefaultDataSourceFactory> dataSourceFactoryProvider;

  public AudioModule_ProvideCacheDataSourceFactoryFactory(AudioModule module,
      Provider<Cache> cacheProvider, Provider<DefaultDataSourceFactory> dataSourceFactoryProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
  }

  @Override
  public CacheDataSource.Factory get() {
    // Asks the cache provider first and then the data source factory provider, at every call.
    return provideCacheDataSourceFactory(module, cacheProvider.get(), dataSourceFactoryProvider.get());
  }

  public static AudioModule_ProvideCacheDataSourceFactoryFactory create(AudioModule module,
      Provider<Cache> cacheProvider, Provider<DefaultDataSourceFactory> dataSourceFactoryProvider) {
    // Only wraps the providers; no dependency is resolved until get is called.
    return new AudioModule_ProvideCacheDataSourceFactoryFactory(module, cacheProvider, dataSourceFactoryProvider);
  }

  public static CacheDataSource.Factory provideCacheDataSourceFactory(AudioModule instance, Cache cache,
      DefaultDataSourceFactory dataSourceFactory) {
    // Rejects a null result with a NullPointerException instead of passing it on to media source
    // factories.
    return Preconditions.checkNotNullFromProvides(instance.provideCacheDataSourceFactory(cache, dataSourceFactory));
  }
}
