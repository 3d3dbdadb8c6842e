/*
 * Builds ExoPlayer's DefaultMediaSourceFactory from a CacheDataSource.Factory by delegating to
 * AudioModule.provideDefaultMediaSourceFactory. get resolves the cache data source factory from
 * its provider on every call. It passes that factory, with the stored module, to the static
 * method, which null-checks the result.
 */
package com.lanmetra.esv.audio.di;

import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioModule_ProvideDefaultMediaSourceFactoryFactory implements Factory<DefaultMediaSourceFactory> {
  private final AudioModule module;

  /**
   * This field holds a provider of the cache data source factory rather than the factory itself.
   * Resolution therefore happens at get time and follows whatever binding that provider has.
   */
  private final Provider<CacheDataSource.Factory> dataSourceFactoryProvider;

  public AudioModule_ProvideDefaultMediaSourceFactoryFactory(AudioModule module,
      Provider<CacheDataSource.Factory> dataSourceFactoryProvider) {
    this.module = module;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
  }

  @Override
  public DefaultMediaSourceFactory get() {
    return provideDefaultMediaSourceFactory(module, dataSourceFactoryProvider.get());
  }

  public static AudioModule_ProvideDefaultMediaSourceFactoryFactory create(AudioModule module,
      Provider<CacheDataSource.Factory> dataSourceFactoryProvider) {
    return new AudioModule_ProvideDefaultMediaSourceFactoryFactory(module, dataSourceFactoryProvider);
  }

  public static DefaultMediaSourceFactory provideDefaultMediaSourceFactory(AudioModule instance,
      CacheDataSource.Factory dataSourceFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultMediaSourceFactory(dataSourceFactory));
  }
}
