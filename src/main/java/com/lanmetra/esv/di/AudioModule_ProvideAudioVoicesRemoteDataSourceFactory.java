/*
 * Builds an AudioVoicesRemoteDataSource on demand. get() first pulls a SkyhookService from its
 * provider, then hands it through the static helper to the module kept from construction, and the
 * helper throws NullPointerException if the module returns null.
 */
package com.lanmetra.esv.di;

import com.lanmetra.esv.audio.data.AudioVoicesRemoteDataSource;
import com.lanmetra.esv.remote.SkyhookService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioModule_ProvideAudioVoicesRemoteDataSourceFactory implements Factory<AudioVoicesRemoteDataSource> {
  private final AudioModule module;

  /**
   * This is resolved only when get() runs, so building this factory does not create the service.
   */
  private final Provider<SkyhookService> skyhookProvider;

  public AudioModule_ProvideAudioVoicesRemoteDataSourceFactory(AudioModule module,
      Provider<SkyhookService> skyhookProvider) {
    this.module = module;
    this.skyhookProvider = skyhookProvider;
  }

  @Override
  public AudioVoicesRemoteDataSource get() {
    return provideAudioVoicesRemoteDataSource(module, skyhookProvider.get());
  }

  public static AudioModule_ProvideAudioVoicesRemoteDataSourceFactory create(AudioModule module,
      Provider<SkyhookService> skyhookProvider) {
    return new AudioModule_ProvideAudioVoicesRemoteDataSourceFactory(module, skyhookProvider);
  }

  /**
   * This is usable without a factory instance when the SkyhookService is already at hand.
   */
  public static AudioVoicesRemoteDataSource provideAudioVoicesRemoteDataSource(AudioModule instance,
      SkyhookService skyhook) {
    return Preconditions.checkNotNullFromProvides(instance.provideAudioVoicesRemoteDataSource(skyhook));
  }
}
