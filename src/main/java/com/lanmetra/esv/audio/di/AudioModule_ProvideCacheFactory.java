/*
 * Yields the Cache by asking AudioModule.provideCache for one, given a Context and an ExoPlayer
 * DatabaseProvider. get resolves both from their providers in that order. It passes them, with the
 * stored module, to the static provideCache.
 */
package com.lanmetra.esv.audio.di;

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
    return provideCache(module, contextProvider.get(), databaseProvider.get());
  }

  public static AudioModule_ProvideCacheFactory create(AudioModule module,
      Provider<Context> contextProvider, Provider<DatabaseProvider> databaseProvider) {
    return new AudioModule_ProvideCacheFactory(module, contextProvider, databaseProvider);
  }

  public static Cache provideCache(AudioModule instance, Context context,
      DatabaseProvider databaseProvider) {
    // A null return from the module method raises an exception here instead of being passed on, so
    // anything injected with this Cache gets a non-null value.
    return Preconditions.checkNotNullFromProvides(instance.provideCache(context, databaseProvider));
  }
}
