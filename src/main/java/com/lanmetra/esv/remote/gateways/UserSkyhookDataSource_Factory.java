/*
 * Supplies UserSkyhookDataSource objects to Dagger. The single Provider of the service provider is
 * resolved inside get() and passed to the constructor through newInstance.
 */
package com.lanmetra.esv.remote.gateways;

import com.lanmetra.esv.remote.di.SkyhookServiceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSkyhookDataSource_Factory implements Factory<UserSkyhookDataSource> {
  private final Provider<SkyhookServiceProvider> skyhookProvider;

  public UserSkyhookDataSource_Factory(Provider<SkyhookServiceProvider> skyhookProvider) {
    this.skyhookProvider = skyhookProvider;
  }

  @Override
  public UserSkyhookDataSource get() {
    // Builds a new data source on each call rather than returning a stored one.
    return newInstance(skyhookProvider.get());
  }

  public static UserSkyhookDataSource_Factory create(
      Provider<SkyhookServiceProvider> skyhookProvider) {
    return new UserSkyhookDataSource_Factory(skyhookProvider);
  }

  public static UserSkyhookDataSource newInstance(SkyhookServiceProvider skyhook) {
    return new UserSkyhookDataSource(skyhook);
  }
}
