/*
 * Builds BibleTextFileDataSource objects for Dagger: get() asks the held Context provider for a
 * Context and passes it to newInstance, so each call yields a fresh data source.
 */
package com.lanmetra.esv.data.bible;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BibleTextFileDataSource_Factory implements Factory<BibleTextFileDataSource> {
  private final Provider<Context> contextProvider;

  public BibleTextFileDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BibleTextFileDataSource get() {
    // The provider is queried on every call rather than once in the constructor, so the Context
    // comes from the binding at request time.
    return newInstance(contextProvider.get());
  }

  public static BibleTextFileDataSource_Factory create(Provider<Context> contextProvider) {
    return new BibleTextFileDataSource_Factory(contextProvider);
  }

  public static BibleTextFileDataSource newInstance(Context context) {
    return new BibleTextFileDataSource(context);
  }
}
