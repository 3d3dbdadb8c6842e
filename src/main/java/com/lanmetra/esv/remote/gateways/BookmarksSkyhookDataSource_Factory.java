/*
 * Lets Dagger create BookmarksSkyhookDataSource objects. The factory keeps a Provider of the
 * service provider and turns each get() into one constructor call.
 */
package com.lanmetra.esv.remote.gateways;

import com.lanmetra.esv.remote.di.SkyhookServiceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookmarksSkyhookDataSource_Factory implements Factory<BookmarksSkyhookDataSource> {
  private final Provider<SkyhookServiceProvider> skyhookProvider;

  public BookmarksSkyhookDataSource_Factory(Provider<SkyhookServiceProvider> skyhookProvider) {
    this.skyhookProvider = skyhookProvider;
  }

  @Override
  public BookmarksSkyhookDataSource get() {
    // Resolves the provider on each call and never stores the result, so two calls give two
    // distinct data source objects.
    return newInstance(skyhookProvider.get());
  }

  public static BookmarksSkyhookDataSource_Factory create(
      Provider<SkyhookServiceProvider> skyhookProvider) {
    return new BookmarksSkyhookDataSource_Factory(skyhookProvider);
  }

  public static BookmarksSkyhookDataSource newInstance(SkyhookServiceProvider skyhook) {
    return new BookmarksSkyhookDataSource(skyhook);
  }
}
