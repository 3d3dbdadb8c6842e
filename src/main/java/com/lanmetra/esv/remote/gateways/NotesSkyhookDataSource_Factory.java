/*
 * Hands NotesSkyhookDataSource instances to Dagger. The constructor stores a Provider of the
 * service provider, and get() resolves it and calls newInstance.
 */
package com.lanmetra.esv.remote.gateways;

import com.lanmetra.esv.remote.di.SkyhookServiceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotesSkyhookDataSource_Factory implements Factory<NotesSkyhookDataSource> {
  private final Provider<SkyhookServiceProvider> skyhookProvider;

  public NotesSkyhookDataSource_Factory(Provider<SkyhookServiceProvider> skyhookProvider) {
    this.skyhookProvider = skyhookProvider;
  }

  @Override
  public NotesSkyhookDataSource get() {
    // No result is cached, so repeated calls produce separate data source objects, each built from
    // whatever the provider returns at that moment.
    return newInstance(skyhookProvider.get());
  }

  public static NotesSkyhookDataSource_Factory create(
      Provider<SkyhookServiceProvider> skyhookProvider) {
    return new NotesSkyhookDataSource_Factory(skyhookProvider);
  }

  public static NotesSkyhookDataSource newInstance(SkyhookServiceProvider skyhook) {
    return new NotesSkyhookDataSource(skyhook);
  }
}
