/*
 * Builds AudioSettings objects for Dagger. get resolves the application Context from the stored
 * provider at call time and passes it to newInstance.
 */
package com.lanmetra.esv.audio;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioSettings_Factory implements Factory<AudioSettings> {
  private final Provider<Context> appContextProvider;

  public AudioSettings_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AudioSettings get() {
    // Nothing is cached here, so each get call constructs a new AudioSettings.
    return newInstance(appContextProvider.get());
  }

  public static AudioSettings_Factory create(Provider<Context> appContextProvider) {
    return new AudioSettings_Factory(appContextProvider);
  }

  public static AudioSettings newInstance(Context appContext) {
    return new AudioSettings(appContext);
  }
}
