/*
 * Supplies a DefaultDataSourceFactory by passing a Context from contextProvider to AudioModule's
 * provideDataSourceFactory. It is the upstream source that the cache data source factory wraps.
 * Each get calls the module again and stores nothing.
 */
package com.lanmetra.esv.di;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioModule_ProvideDataSourceFactoryFactory implements Factory<DefaultDataSourceFactory> {
  private final AudioModule module;

  private final Provider<Context> contextProvider;

  public AudioModule_ProvideDataSourceFactoryFactory(AudioModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultDataSourceFactory get() {
    // The context is fetched at each call, so this factory holds no Context itself.
    return provideDataSourceFactory(module, contextProvider.get());
  }

  public static AudioModule_ProvideDataSourceFactoryFactory create(AudioModule module,
      Provider<Context> contextProvider) {
    return new AudioModule_ProvideDataSourceFactoryFactory(module, contextProvider);
  }

  public static DefaultDataSourceFactory provideDataSourceFactory(AudioModule instance,
      Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDataSourceFactory(context));
  }
}
