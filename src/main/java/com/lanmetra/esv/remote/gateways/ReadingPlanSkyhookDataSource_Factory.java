/*
 * Provides ReadingPlanSkyhookDataSource instances to Dagger. It keeps a Provider of the service
 * provider and constructs one data source per get() call from the resolved value.
 */
package com.lanmetra.esv.remote.gateways;

import com.lanmetra.esv.remote.di.SkyhookServiceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadingPlanSkyhookDataSource_Factory implements Factory<ReadingPlanSkyhookDataSource> {
  /**
   * This is the only field. It is final, so after the constructor get() only reads it, and the
   * factory holds no other state.
   */
  private final Provider<SkyhookServiceProvider> skyhookProvider;

  public ReadingPlanSkyhookDataSource_Factory(Provider<SkyhookServiceProvider> skyhookProvider) {
    this.skyhookProvider = skyhookProvider;
  }

  @Override
  public ReadingPlanSkyhookDataSource get() {
    return newInstance(skyhookProvider.get());
  }

  public static ReadingPlanSkyhookDataSource_Factory create(
      Provider<SkyhookServiceProvider> skyhookProvider) {
    return new ReadingPlanSkyhookDataSource_Factory(skyhookProvider);
  }

  public static ReadingPlanSkyhookDataSource newInstance(SkyhookServiceProvider skyhook) {
    return new ReadingPlanSkyhookDataSource(skyhook);
  }
}
