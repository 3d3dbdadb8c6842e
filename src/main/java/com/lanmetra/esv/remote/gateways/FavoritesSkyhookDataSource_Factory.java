/*
 * Produces FavoritesSkyhookDataSource objects on demand for Dagger. It wraps a single Provider of
 * the service provider that is resolved once per get() call.
 */
package com.lanmetra.esv.remote.gateways;

import com.lanmetra.esv.remote.di.SkyhookServiceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesSkyhookDataSource_Factory implements Factory<FavoritesSkyhookDataSource> {
  private final Provider<SkyhookServiceProvider> skyhookProvider;

  public FavoritesSkyhookDataSource_Factory(Provider<SkyhookServiceProvider> skyhookProvider) {
    this.skyhookProvider = skyhookProvider;
  }

  @Override
  public FavoritesSkyhookDataSource get() {
    return newInstance(skyhookProvider.get());
  }

  public static FavoritesSkyhookDataSource_Factory create(
      Provider<SkyhookServiceProvider> skyhookProvider) {
    // Only wraps the given Provider. Nothing is resolved until get() runs, so the service provider
    // need not be ready when the factory is made.
    return new FavoritesSkyhookDataSource_Factory(skyhookProvider);
  }

  public static FavoritesSkyhookDataSource newInstance(SkyhookServiceProvider skyhook) {
    return new FavoritesSkyhookDataSource(skyhook);
  }
}
