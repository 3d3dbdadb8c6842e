/*
 * Exposes RemoteModule's PlaylistsRemoteDataSource binding as a factory holding the module and a
 * provider of the Skyhook service provider, which get() resolves before delegating to the module.
 */
package com.lanmetra.esv.remote.di;

import com.lanmetra.esv.playlists.data.PlaylistsRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteModule_ProvidePlaylistsRemoteDataSourceFactory implements Factory<PlaylistsRemoteDataSource> {
  private final RemoteModule module;

  private final Provider<SkyhookServiceProvider> skyhookServiceProvider;

  public RemoteModule_ProvidePlaylistsRemoteDataSourceFactory(RemoteModule module,
      Provider<SkyhookServiceProvider> skyhookServiceProvider) {
    this.module = module;
    this.skyhookServiceProvider = skyhookServiceProvider;
  }

  @Override
  public PlaylistsRemoteDataSource get() {
    // Nothing is cached, so repeated calls resolve the provider and invoke the module method
    // again.
    return providePlaylistsRemoteDataSource(module, skyhookServiceProvider.get());
  }

  public static RemoteModule_ProvidePlaylistsRemoteDataSourceFactory create(RemoteModule module,
      Provider<SkyhookServiceProvider> skyhookServiceProvider) {
    return new RemoteModule_ProvidePlaylistsRemoteDataSourceFactory(module, skyhookServiceProvider);
  }

  public static PlaylistsRemoteDataSource providePlaylistsRemoteDataSource(RemoteModule instance,
      SkyhookServiceProvider skyhookServiceProvider) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePlaylistsRemoteDataSource(skyhookServiceProvider));
  }
}
