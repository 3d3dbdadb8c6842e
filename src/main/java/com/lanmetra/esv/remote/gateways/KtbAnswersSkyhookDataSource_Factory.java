/*
 * Serves KtbAnswersSkyhookDataSource instances to Dagger. It stores one Provider of the service
 * provider and builds a data source from that Provider's current value whenever get() is called.
 */
package com.lanmetra.esv.remote.gateways;

import com.lanmetra.esv.remote.di.SkyhookServiceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KtbAnswersSkyhookDataSource_Factory implements Factory<KtbAnswersSkyhookDataSource> {
  private final Provider<SkyhookServiceProvider> skyhookProvider;

  public KtbAnswersSkyhookDataSource_Factory(Provider<SkyhookServiceProvider> skyhookProvider) {
    this.skyhookProvider = skyhookProvider;
  }

  @Override
  public KtbAnswersSkyhookDataSource get() {
    // Each call yields a newly constructed data source; the factory keeps no state beyond the
    // Provider.
    return newInstance(skyhookProvider.get());
  }

  public static KtbAnswersSkyhookDataSource_Factory create(
      Provider<SkyhookServiceProvider> skyhookProvider) {
    return new KtbAnswersSkyhookDataSource_Factory(skyhookProvider);
  }

  public static KtbAnswersSkyhookDataSource newInstance(SkyhookServiceProvider skyhook) {
    return new KtbAnswersSkyhookDataSource(skyhook);
  }
}
