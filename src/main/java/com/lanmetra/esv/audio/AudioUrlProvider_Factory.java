/*
 * Builds AudioUrlProvider objects from an AudioBaseUrlProvider dependency. get pulls that
 * dependency from its provider on every call and passes it through newInstance, so each call
 * yields a new AudioUrlProvider.
 */
package com.lanmetra.esv.audio;

import com.lanmetra.esv.audio.di.AudioBaseUrlProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioUrlProvider_Factory implements Factory<AudioUrlProvider> {
  private final Provider<AudioBaseUrlProvider> baseUrlProvider;

  public AudioUrlProvider_Factory(Provider<AudioBaseUrlProvider> baseUrlProvider) {
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public AudioUrlProvider get() {
    return newInstance(baseUrlProvider.get());
  }

  public static AudioUrlProvider_Factory create(Provider<AudioBaseUrlProvider> baseUrlProvider) {
    return new AudioUrlProvider_Factory(baseUrlProvider);
  }

  /**
   * newInstance skips the provider and takes an AudioBaseUrlProvider directly, for callers that
   * already hold one.
   */
  public static AudioUrlProvider newInstance(AudioBaseUrlProvider baseUrlProvider) {
    return new AudioUrlProvider(baseUrlProvider);
  }
}
