/*
 * Supplies an AudioVoicesLocalDataSource to Dagger by taking an AudioVoicesDao from its provider
 * and passing it to the AudioModule instance's provide method. Nothing is cached here, so each
 * get() call repeats the lookup and the module call.
 */
package com.lanmetra.esv.di;

import com.lanmetra.esv.audio.data.voices.AudioVoicesLocalDataSource;
import com.lanmetra.esv.database.audio.voices.AudioVoicesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioModule_ProvideAudioVoicesLocalDataSourceFactory implements Factory<AudioVoicesLocalDataSource> {
  private final AudioModule module;

  /**
   * This provider is queried on every get(), so how often a DAO is created depends on the provider
   * that is wired in, not on this factory.
   */
  private final Provider<AudioVoicesDao> daoProvider;

  public AudioModule_ProvideAudioVoicesLocalDataSourceFactory(AudioModule module,
      Provider<AudioVoicesDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public AudioVoicesLocalDataSource get() {
    return provideAudioVoicesLocalDataSource(module, daoProvider.get());
  }

  public static AudioModule_ProvideAudioVoicesLocalDataSourceFactory create(AudioModule module,
      Provider<AudioVoicesDao> daoProvider) {
    return new AudioModule_ProvideAudioVoicesLocalDataSourceFactory(module, daoProvider);
  }

  public static AudioVoicesLocalDataSource provideAudioVoicesLocalDataSource(AudioModule module,
      AudioVoicesDao dao) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null data source never reaches the caller.
    return Preconditions.checkNotNullFromProvides(module.provideAudioVoicesLocalDataSource(dao));
  }
}
