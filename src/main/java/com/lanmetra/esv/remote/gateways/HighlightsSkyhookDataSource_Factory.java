/*
 * Constructs HighlightsSkyhookDataSource instances for Dagger from one stored Provider of the
 * service provider. get() resolves that Provider and hands the value to newInstance.
 */
package com.lanmetra.esv.remote.gateways;

import com.lanmetra.esv.remote.di.SkyhookServiceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HighlightsSkyhookDataSource_Factory implements Factory<HighlightsSkyhookDataSource> {
  /**
   * Held as a Provider rather than a resolved value, so the service provider is looked up at each
   * get().
   */
  private final Provider<SkyhookServiceProvider> skyhookProvider;

  public HighlightsSkyhookDataSource_Factory(Provider<SkyhookServiceProvider> skyhookProvider) {
    this.skyhookProvider = skyhookProvider;
  }

  @Override
  public HighlightsSkyhookDataSource get() {
    return newInstance(skyhookProvider.get());
  }

  public static HighlightsSkyhookDataSource_Factory create(
      Provider<SkyhookServiceProvider> skyhookProvider) {
    return new HighlightsSkyhookDataSource_Factory(skyhookProvider);
  }

  public static HighlightsSkyhookDataSource newInstance(SkyhookServiceProvider skyhook) {
    return new HighlightsSkyhookDataSource(skyhook);
  }
}
