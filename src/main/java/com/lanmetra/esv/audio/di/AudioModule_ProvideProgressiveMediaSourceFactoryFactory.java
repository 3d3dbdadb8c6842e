/*
 * Produces ProgressiveMediaSource.Factory objects by handing a CacheDataSource.Factory to
 * AudioModule.provideProgressiveMediaSourceFactory. Its single input is the same type the
 * DefaultMediaSourceFactory binding takes, so both media source factories read through a
 * CacheDataSource.Factory.
 */
package com.lanmetra.esv.audio.di;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioModule_ProvideProgressiveMediaSourceFactoryFactory implements Factory<ProgressiveMediaSource.Factory> {
  private final AudioModule module;

  private final Provider<CacheDataSource.Factory> dataSourceFactoryProvider;

  public AudioModule_ProvideProgressiveMediaSourceFactoryFactory(AudioModule module,
      Provider<CacheDataSource.Factory> dataSourceFactoryProvider) {
    this.module = module;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
  }

  @Override
  public ProgressiveMediaSource.Factory get() {
    // The provider is queried on each get call, so whether two calls share one
    // CacheDataSource.Factory depends on that provider, not on this class.
    return provideProgressiveMediaSourceFactory(module, dataSourceFactoryProvider.get());
  }

  public static AudioModule_ProvideProgressiveMediaSourceFactoryFactory create(AudioModule module,
      Provider<CacheDataSource.Factory> dataSourceFactoryProvider) {
    return new AudioModule_ProvideProgressiveMediaSourceFactoryFactory(module, dataSourceFactoryProvider);
  }

  public static ProgressiveMediaSource.Factory provideProgressiveMediaSourceFactory(
      AudioModule instance, CacheDataSource.Factory dataSourceFactory) {
    // A null from the module method throws here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideProgressiveMediaSourceFactory(dataSourceFactory));
  }
}
