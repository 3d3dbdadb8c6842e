/*
 * Supplies a ReadingPlanRemoteDataSource by resolving a SkyhookServiceProvider and passing it to
 * the NetworkModule instance's provide method. The result is checked for null, and nothing is
 * cached between get() calls.
 */
package com.lanmetra.esv.di;

import com.lanmetra.esv.readingplans.data.ReadingPlanRemoteDataSource;
import com.lanmetra.esv.remote.di.SkyhookServiceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideReadingPlanRemoteDataSourceFactory implements Factory<ReadingPlanRemoteDataSource> {
  private final NetworkModule module;

  /**
   * Resolved afresh on each get(). Whether the same SkyhookServiceProvider is shared with the
   * library and user data sources depends on the provider passed in.
   */
  private final Provider<SkyhookServiceProvider> skyhookServiceProvider;

  public NetworkModule_ProvideReadingPlanRemoteDataSourceFactory(NetworkModule module,
      Provider<SkyhookServiceProvider> skyhookServiceProvider) {
    this.module = module;
    this.skyhookServiceProvider = skyhookServiceProvider;
  }

  @Override
  public ReadingPlanRemoteDataSource get() {
    return provideReadingPlanRemoteDataSource(module, skyhookServiceProvider.get());
  }

  public static NetworkModule_ProvideReadingPlanRemoteDataSourceFactory create(NetworkModule module,
      Provider<SkyhookServiceProvider> skyhookServiceProvider) {
    return new NetworkModule_ProvideReadingPlanRemoteDataSourceFactory(module, skyhookServiceProvider);
  }

  public static ReadingPlanRemoteDataSource provideReadingPlanRemoteDataSource(NetworkModule module,
      SkyhookServiceProvider skyhookServiceProvider) {
    // A null return from the module method becomes a NullPointerException here rather than
    // reaching the injection site.
    return Preconditions.checkNotNullFromProvides(module.provideReadingPlanRemoteDataSource(skyhookServiceProvider));
  }
}
