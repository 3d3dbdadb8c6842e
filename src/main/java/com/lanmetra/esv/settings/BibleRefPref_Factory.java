/*
 * Builds a BibleRefPref from a Context supplied by a provider. Each get() fetches the context and
 * passes it to newInstance, which calls the BibleRefPref constructor.
 */
package com.lanmetra.esv.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BibleRefPref_Factory implements Factory<BibleRefPref> {
  private final Provider<Context> appContextProvider;

  public BibleRefPref_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public BibleRefPref get() {
    return newInstance(appContextProvider.get());
  }

  public static BibleRefPref_Factory create(Provider<Context> appContextProvider) {
    return new BibleRefPref_Factory(appContextProvider);
  }

  public static BibleRefPref newInstance(Context appContext) {
    return new BibleRefPref(appContext);
  }
}
