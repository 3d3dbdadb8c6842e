/*
 * Makes PlaylistsSkyhookDataSource objects for Dagger out of one stored Provider of the service
 * provider, which is resolved afresh on every get() call.
 */
package com.lanmetra.esv.remote.gateways;

import com.lanmetra.esv.remote.di.SkyhookServiceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaylistsSkyhookDataSource_Factory implements Factory<PlaylistsSkyhookDataSource> {
  private final Provider<SkyhookServiceProvider> skyhookProvider;

  public PlaylistsSkyhookDataSource_Factory(Provider<SkyhookServiceProvider> skyhookProvider) {
    this.skyhookProvider = skyhookProvider;
  }

  @Override
  public PlaylistsSkyhookDataSource get() {
    return newInstance(skyhookProvider.get());
  }

  public static PlaylistsSkyhookDataSource_Factory create(
      Provider<SkyhookServiceProvider> skyhookProvider) {
    return new PlaylistsSkyhookDataSource_Factory(skyhookProvider);
  }

  /**
   * Does the construction that get() relies on. Callers holding a resolved service provider can
   * use it without a factory instance.
   */
  public static PlaylistsSkyhookDataSource newInstance(SkyhookServiceProvider skyhook) {
    return new PlaylistsSkyhookDataSource(skyhook);
  }
}
