/*
 * Exposes RemoteModule's WebSubscriptionRemoteDataSource binding. The factory keeps the module and
 * a provider of the Skyhook service provider, and get() resolves that provider and delegates to
 * the module through the static helper.
 */
package com.lanmetra.esv.remote.di;

import com.lanmetra.esv.subscriptions.web.WebSubscriptionRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteModule_ProvideWebSubscriptionRemoteDataSourceFactory implements Factory<WebSubscriptionRemoteDataSource> {
  private final RemoteModule module;

  private final Provider<SkyhookServiceProvider> skyhookServiceProvider;

  public RemoteModule_ProvideWebSubscriptionRemoteDataSourceFactory(RemoteModule module,
      Provider<SkyhookServiceProvider> skyhookServiceProvider) {
    this.module = module;
    this.skyhookServiceProvider = skyhookServiceProvider;
  }

  @Override
  public WebSubscriptionRemoteDataSource get() {
    // Each call resolves the Skyhook dependency again and asks the module for a data source,
    // keeping nothing between calls.
    return provideWebSubscriptionRemoteDataSource(module, skyhookServiceProvider.get());
  }

  public static RemoteModule_ProvideWebSubscriptionRemoteDataSourceFactory create(
      RemoteModule module, Provider<SkyhookServiceProvider> skyhookServiceProvider) {
    return new RemoteModule_ProvideWebSubscriptionRemoteDataSourceFactory(module, skyhookServiceProvider);
  }

  public static WebSubscriptionRemoteDataSource provideWebSubscriptionRemoteDataSource(
      RemoteModule instance, SkyhookServiceProvider skyhookServiceProvider) {
    // A null from the module raises NullPointerException here rather than at the point of use.
    return Preconditions.checkNotNullFromProvides(instance.provideWebSubscriptionRemoteDataSource(skyhookServiceProvider));
  }
}
