/*
 * Supplies a ProgressiveMediaSource.Factory from a CacheDataSource.Factory through AudioModule's
 * provideProgressiveMediaSourceFactory. It takes the same cache data source factory input as the
 * default media source factory, so both read media through the same cache setup. Each get calls
 * the module again and keeps no result.
 */
package com.lanmetra.esv.di;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioModule_ProvideProgressiveMediaSourceFactoryFactory implements Factory<ProgressiveMediaSource.Factory> {
  private final AudioModule module;

  private final Provider<CacheDataSource.Factory> cacheDataSourceFactoryProvider;

  public AudioModule_ProvideProgressiveMediaSourceFactoryFactory(AudioModule module,
      Provider<CacheDataSource.Factory> cacheDataSourceFactoryProvider) {
    this.module = module;
    this.cacheDataSourceFactoryProvider = cacheDataSourceFactoryProvider;
  }

  @Override
  public ProgressiveMediaSource.Factory get() {
    // The provider is asked on every call, so the factory reflects whatever scoping that provider
    // has.
    return provideProgressiveMediaSourceFactory(module, cacheDataSourceFactoryProvider.get());
  }

  public static AudioModule_ProvideProgressiveMediaSourceFactoryFactory create(AudioModule module,
      Provider<CacheDataSource.Factory> cacheDataSourceFactoryProvider) {
    // Stores its arguments only; no module method runs here.
    return new AudioModule_ProvideProgressiveMediaSourceFactoryFactory(module, cacheDataSourceFactoryProvider);
  }

  public static ProgressiveMediaSource.Factory provideProgressiveMediaSourceFactory(AudioModule instance,
      CacheDataSource.Factory cacheDataSourceFactory) {
    // A null return from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideProgressiveMediaSourceFactory(cacheDataSourceFactory));
  }
}
