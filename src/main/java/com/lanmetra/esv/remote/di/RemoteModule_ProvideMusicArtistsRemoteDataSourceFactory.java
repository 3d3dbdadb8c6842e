/*
 * Makes RemoteModule's MusicArtistsRemoteDataSource binding available to the injection graph. The
 * module does the building, while this factory only supplies it with the Skyhook service provider
 * resolved at get() time.
 */
package com.lanmetra.esv.remote.di;

import com.lanmetra.esv.audio.data.music.MusicArtistsRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteModule_ProvideMusicArtistsRemoteDataSourceFactory implements Factory<MusicArtistsRemoteDataSource> {
  private final RemoteModule module;

  private final Provider<SkyhookServiceProvider> skyhookServiceProvider;

  public RemoteModule_ProvideMusicArtistsRemoteDataSourceFactory(RemoteModule module,
      Provider<SkyhookServiceProvider> skyhookServiceProvider) {
    this.module = module;
    this.skyhookServiceProvider = skyhookServiceProvider;
  }

  @Override
  public MusicArtistsRemoteDataSource get() {
    // Every call resolves the provider and asks the module again, so any reuse of one instance
    // comes from the module or the provider, not from here.
    return provideMusicArtistsRemoteDataSource(module, skyhookServiceProvider.get());
  }

  public static RemoteModule_ProvideMusicArtistsRemoteDataSourceFactory create(RemoteModule module,
      Provider<SkyhookServiceProvider> skyhookServiceProvider) {
    return new RemoteModule_ProvideMusicArtistsRemoteDataSourceFactory(module, skyhookServiceProvider);
  }

  public static MusicArtistsRemoteDataSource provideMusicArtistsRemoteDataSource(
      RemoteModule instance, SkyhookServiceProvider skyhookServiceProvider) {
    // A null return from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMusicArtistsRemoteDataSource(skyhookServiceProvider));
  }
}
