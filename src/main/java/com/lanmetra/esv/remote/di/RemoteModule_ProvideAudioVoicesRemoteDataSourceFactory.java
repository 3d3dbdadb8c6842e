/*
 * Exposes RemoteModule's AudioVoicesRemoteDataSource binding through a factory that holds the
 * module and a provider of the Skyhook service provider. Each get() resolves that provider and
 * asks the module for a data source via the static helper.
 */
package com.lanmetra.esv.remote.di;

import com.lanmetra.esv.audio.data.voices.AudioVoicesRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteModule_ProvideAudioVoicesRemoteDataSourceFactory implements Factory<AudioVoicesRemoteDataSource> {
  private final RemoteModule module;

  private final Provider<SkyhookServiceProvider> skyhookServiceProvider;

  public RemoteModule_ProvideAudioVoicesRemoteDataSourceFactory(RemoteModule module,
      Provider<SkyhookServiceProvider> skyhookServiceProvider) {
    this.module = module;
    this.skyhookServiceProvider = skyhookServiceProvider;
  }

  @Override
  public AudioVoicesRemoteDataSource get() {
    // There is no caching, so each call goes back to the module.
    return provideAudioVoicesRemoteDataSource(module, skyhookServiceProvider.get());
  }

  public static RemoteModule_ProvideAudioVoicesRemoteDataSourceFactory create(RemoteModule module,
      Provider<SkyhookServiceProvider> skyhookServiceProvider) {
    return new RemoteModule_ProvideAudioVoicesRemoteDataSourceFactory(module, skyhookServiceProvider);
  }

  public static AudioVoicesRemoteDataSource provideAudioVoicesRemoteDataSource(RemoteModule instance,
      SkyhookServiceProvider skyhookServiceProvider) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException, so
    // callers of get() never see null.
    return Preconditions.checkNotNullFromProvides(instance.provideAudioVoicesRemoteDataSource(skyhookServiceProvider));
  }
}
