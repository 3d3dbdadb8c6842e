/*
 * Supplies the Cache used by the audio code by passing a Context and a DatabaseProvider, both
 * drawn from providers, to AudioModule's provideCache. The DatabaseProvider comes from the sibling
 * factory in this package. This factory keeps no instance of its own, so any sharing of one Cache
 * depends on how its providers and wrapper are set up.
 */
package com.lanmetra.esv.di;

import android.content.Context;

import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioModule_ProvideCacheFactory implements Factory<Cache> {
  private final AudioModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DatabaseProvider> databaseProvider;

  public AudioModule_ProvideCacheFactory(AudioModule module, Provider<Context> contextProvider,
      Provider<DatabaseProvider> databaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Cache get() {
    // Resolves the context before the database provider, then calls the module.
    return provideCache(module, contextProvider.get(), databaseProvider.get());
  }

  public static AudioModule_ProvideCacheFactory create(AudioModule module,
      Provider<Context> contextProvider, Provider<DatabaseProvider> databaseProvider) {
    return new AudioModule_ProvideCacheFactory(module, contextProvider, databaseProvider);
  }

  public static Cache provideCache(AudioModule instance, Context context,
      DatabaseProvider databaseProvider) {
    // A null Cache from the module causes a NullPointerException here rather than later in
    // playback.
    return Preconditions.checkNotNullFromProvides(instance.provideCache(context, databaseProvider));
  }
}
