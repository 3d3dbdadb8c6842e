/*
 * Supplies HomeVerseSkyhookDataSource objects to Dagger. A Provider of the service provider is
 * captured at construction and resolved inside get() before the data source is built.
 */
package com.lanmetra.esv.remote.gateways;

import com.lanmetra.esv.remote.di.SkyhookServiceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeVerseSkyhookDataSource_Factory implements Factory<HomeVerseSkyhookDataSource> {
  private final Provider<SkyhookServiceProvider> skyhookProvider;

  public HomeVerseSkyhookDataSource_Factory(Provider<SkyhookServiceProvider> skyhookProvider) {
    this.skyhookProvider = skyhookProvider;
  }

  @Override
  public HomeVerseSkyhookDataSource get() {
    return newInstance(skyhookProvider.get());
  }

  public static HomeVerseSkyhookDataSource_Factory create(
      Provider<SkyhookServiceProvider> skyhookProvider) {
    return new HomeVerseSkyhookDataSource_Factory(skyhookProvider);
  }

  /**
   * Performs the actual construction for get(), and can be called directly when a service provider
   * is already at hand.
   */
  public static HomeVerseSkyhookDataSource newInstance(SkyhookServiceProvider skyhook) {
    return new HomeVerseSkyhookDataSource(skyhook);
  }
}
