/*
 * Supplies an AudioServiceConnection for dependency injection by passing a Context from
 * contextProvider to AudioModule's provideAudioServiceConnection. It keeps no cached value, so get
 * produces whatever the module method returns on each call.
 */
package com.lanmetra.esv.di;

import android.content.Context;

import com.lanmetra.esv.audio.playback.AudioServiceConnection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioModule_ProvideAudioServiceConnectionFactory implements Factory<AudioServiceConnection> {
  private final AudioModule module;

  private final Provider<Context> contextProvider;

  public AudioModule_ProvideAudioServiceConnectionFactory(AudioModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioServiceConnection get() {
    // The context is fetched at each call rather than once at construction.
    return provideAudioServiceConnection(module, contextProvider.get());
  }

  public static AudioModule_ProvideAudioServiceConnectionFactory create(AudioModule module,
      Provider<Context> contextProvider) {
    return new AudioModule_ProvideAudioServiceConnectionFactory(module, contextProvider);
  }

  public static AudioServiceConnection provideAudioServiceConnection(AudioModule instance,
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so get
    // never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAudioServiceConnection(context));
  }
}
