/*
 * Creates MusicArtistsSkyhookDataSource objects for Dagger. It holds a Provider of the service
 * provider and resolves it each time get() builds a new data source.
 */
package com.lanmetra.esv.remote.gateways;

import com.lanmetra.esv.remote.di.SkyhookServiceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MusicArtistsSkyhookDataSource_Factory implements Factory<MusicArtistsSkyhookDataSource> {
  private final Provider<SkyhookServiceProvider> skyhookProvider;

  public MusicArtistsSkyhookDataSource_Factory(Provider<SkyhookServiceProvider> skyhookProvider) {
    this.skyhookProvider = skyhookProvider;
  }

  @Override
  public MusicArtistsSkyhookDataSource get() {
    return newInstance(skyhookProvider.get());
  }

  public static MusicArtistsSkyhookDataSource_Factory create(
      Provider<SkyhookServiceProvider> skyhookProvider) {
    // Static entry point that wraps the caller's Provider without resolving it; the lookup waits
    // until get().
    return new MusicArtistsSkyhookDataSource_Factory(skyhookProvider);
  }

  public static MusicArtistsSkyhookDataSource newInstance(SkyhookServiceProvider skyhook) {
    return new MusicArtistsSkyhookDataSource(skyhook);
  }
}
