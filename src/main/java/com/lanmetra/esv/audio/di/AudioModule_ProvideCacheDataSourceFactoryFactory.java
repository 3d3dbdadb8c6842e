/*
 * Produces the CacheDataSource.Factory by combining a Cache and a DefaultDataSourceFactory through
 * AudioModule.provideCacheDataSourceFactory. Both inputs come from providers resolved at each get
 * call, so they are whatever those providers return at that moment. The static
 * provideCacheDataSourceFactory makes the module call and the null check, while get only gathers
 * its arguments.
 */
package com.lanmetra.esv.audio.di;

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
    // Argument order matters: the cache comes first and the upstream data source factory second,
    // matching the module method's parameters. The cache provider is resolved first.
    return provideCacheDataSourceFactory(module, cacheProvider.get(), dataSourceFactoryProvider.get());
  }

  public static AudioModule_ProvideCacheDataSourceFactoryFactory create(AudioModule module,
      Provider<Cache> cacheProvider, Provider<DefaultDataSourceFactory> dataSourceFactoryProvider) {
    return new AudioModule_ProvideCacheDataSourceFactoryFactory(module, cacheProvider, dataSourceFactoryProvider);
  }

  public static CacheDataSource.Factory provideCacheDataSourceFactory(AudioModule instance, Cache cache,
      DefaultDataSourceFactory dataSourceFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideCacheDataSourceFactory(cache, dataSourceFactory));
  }
}
