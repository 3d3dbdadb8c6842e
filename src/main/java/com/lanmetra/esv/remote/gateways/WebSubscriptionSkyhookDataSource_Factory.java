/*
 * Creates WebSubscriptionSkyhookDataSource objects for Dagger from a stored Provider of the
 * service provider. get() resolves that Provider before building each data source through
 * newInstance.
 */
package com.lanmetra.esv.remote.gateways;

import com.lanmetra.esv.remote.di.SkyhookServiceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebSubscriptionSkyhookDataSource_Factory implements Factory<WebSubscriptionSkyhookDataSource> {
  private final Provider<SkyhookServiceProvider> skyhookProvider;

  public WebSubscriptionSkyhookDataSource_Factory(Provider<SkyhookServiceProvider> skyhookProvider) {
    this.skyhookProvider = skyhookProvider;
  }

  @Override
  public WebSubscriptionSkyhookDataSource get() {
    return newInstance(skyhookProvider.get());
  }

  public static WebSubscriptionSkyhookDataSource_Factory create(
      Provider<SkyhookServiceProvider> skyhookProvider) {
    // Wraps the Provider without calling it, so the service provider is first requested when get()
    // runs, not when the factory is created.
    return new WebSubscriptionSkyhookDataSource_Factory(skyhookProvider);
  }

  public static WebSubscriptionSkyhookDataSource newInstance(SkyhookServiceProvider skyhook) {
    return new WebSubscriptionSkyhookDataSource(skyhook);
  }
}
