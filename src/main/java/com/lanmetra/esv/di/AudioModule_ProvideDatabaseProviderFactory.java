/*
 * Supplies the DatabaseProvider that the cache factory needs, by passing a Context from
 * contextProvider to AudioModule's provideDatabaseProvider. Each get calls the module again and
 * keeps no result.
 */
package com.lanmetra.esv.di;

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
    // Resolving the context lazily lets this factory be built before a Context is available.
    return provideDatabaseProvider(module, contextProvider.get());
  }

  public static AudioModule_ProvideDatabaseProviderFactory create(AudioModule module,
      Provider<Context> contextProvider) {
    return new AudioModule_ProvideDatabaseProviderFactory(module, contextProvider);
  }

  public static DatabaseProvider provideDatabaseProvider(AudioModule instance, Context context) {
    // Null from the module is turned into an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabaseProvider(context));
  }
}
