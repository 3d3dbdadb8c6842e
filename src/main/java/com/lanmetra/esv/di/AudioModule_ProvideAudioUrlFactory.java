/*
 * Supplies the AudioBaseUrlProvider by asking the AudioModule instance kept from construction. The
 * static provideAudioUrl helper makes the call and throws NullPointerException if the module
 * returns null.
 */
package com.lanmetra.esv.di;

import com.lanmetra.esv.audio.di.AudioBaseUrlProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioModule_ProvideAudioUrlFactory implements Factory<AudioBaseUrlProvider> {
  private final AudioModule module;

  public AudioModule_ProvideAudioUrlFactory(AudioModule module) {
    this.module = module;
  }

  @Override
  public AudioBaseUrlProvider get() {
    // Nothing is cached here, so every get() asks the module again.
    return provideAudioUrl(module);
  }

  public static AudioModule_ProvideAudioUrlFactory create(AudioModule module) {
    return new AudioModule_ProvideAudioUrlFactory(module);
  }

  public static AudioBaseUrlProvider provideAudioUrl(AudioModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAudioUrl());
  }
}
