/*
 * Obtains the ExoPlayer DatabaseProvider from AudioModule.provideDatabaseProvider. It passes a
 * Context that get resolves from its provider at call time.
 */
package com.lanmetra.esv.audio.di;

import android.content.Context;

import com.google.android.exoplayer2.database.DatabaseProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioModule_ProvideDatabaseProviderFactory implements Factory<DatabaseProvider> {
  private final AudioModule module;

  private final Provider<Context> contextProvider;

  public AudioModule_ProvideDatabaseProviderFactory(AudioModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseProvider get() {
    return provideDatabaseProvider(module, contextProvider.get());
  }

  public static AudioModule_ProvideDatabaseProviderFactory create(AudioModule module,
      Provider<Context> contextProvider) {
    return new AudioModule_ProvideDatabaseProviderFactory(module, contextProvider);
  }

  public static DatabaseProvider provideDatabaseProvider(AudioModule instance, Context context) {
    // Callers that already hold a module and a Context can use this static method and skip the
    // factory. Like get, it throws when the module returns null rather than passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabaseProvider(context));
  }
}
