/*
 * Supplies AudioServiceConnection objects to Dagger, building each one from the Android Context
 * returned by the stored provider.
 */
package com.lanmetra.esv.audio.playback;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioServiceConnection_Factory implements Factory<AudioServiceConnection> {
  private final Provider<Context> contextProvider;

  public AudioServiceConnection_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioServiceConnection get() {
    // The Context is requested again on every call, and every call creates a new connection
    // object.
    return newInstance(contextProvider.get());
  }

  public static AudioServiceConnection_Factory create(Provider<Context> contextProvider) {
    return new AudioServiceConnection_Factory(contextProvider);
  }

  public static AudioServiceConnection newInstance(Context context) {
    return new AudioServiceConnection(context);
  }
}
