/*
 * Creates the DefaultDataSourceFactory through AudioModule.provideDataSourceFactory. It feeds that
 * method a Context taken from the provider on each get call.
 */
package com.lanmetra.esv.audio.di;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioModule_ProvideDataSourceFactoryFactory implements Factory<DefaultDataSourceFactory> {
  /**
   * The module is given at construction, and every get call goes through this same object.
   */
  private final AudioModule module;

  private final Provider<Context> contextProvider;

  public AudioModule_ProvideDataSourceFactoryFactory(AudioModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultDataSourceFactory get() {
    return provideDataSourceFactory(module, contextProvider.get());
  }

  public static AudioModule_ProvideDataSourceFactoryFactory create(AudioModule module,
      Provider<Context> contextProvider) {
    return new AudioModule_ProvideDataSourceFactoryFactory(module, contextProvider);
  }

  public static DefaultDataSourceFactory provideDataSourceFactory(AudioModule instance,
      Context context) {
    // A null result from the module method throws here, so neither get nor this static method ever
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDataSourceFactory(context));
  }
}
