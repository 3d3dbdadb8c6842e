/*
 * Supplies AudioVoicesSkyhookDataSource instances to Dagger. It holds one Provider of the service
 * provider, and on each get() it resolves that Provider and constructs a fresh data source.
 */
package com.lanmetra.esv.remote.gateways;

import com.lanmetra.esv.remote.di.SkyhookServiceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioVoicesSkyhookDataSource_Factory implements Factory<AudioVoicesSkyhookDataSource> {
  private final Provider<SkyhookServiceProvider> skyhookProvider;

  public AudioVoicesSkyhookDataSource_Factory(
      Provider<SkyhookServiceProvider> skyhookProvider) {
    this.skyhookProvider = skyhookProvider;
  }

  @Override
  public AudioVoicesSkyhookDataSource get() {
    return newInstance(skyhookProvider.get());
  }

  public static AudioVoicesSkyhookDataSource_Factory create(
      Provider<SkyhookServiceProvider> skyhookProvider) {
    return new AudioVoicesSkyhookDataSource_Factory(skyhookProvider);
  }

  /**
   * Being static, it lets code that already has a resolved service provider build the data source
   * without a factory instance; get() uses it too.
   */
  public static AudioVoicesSkyhookDataSource newInstance(SkyhookServiceProvider skyhook) {
    return new AudioVoicesSkyhookDataSource(skyhook);
  }
}
