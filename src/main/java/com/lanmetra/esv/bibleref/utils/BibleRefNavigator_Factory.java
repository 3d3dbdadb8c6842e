/*
 * Dagger Factory that yields a BibleRefNavigator from a Context held behind a Provider.
 */
package com.lanmetra.esv.bibleref.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BibleRefNavigator_Factory implements Factory<BibleRefNavigator> {
  private final Provider<Context> contextProvider;

  public BibleRefNavigator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BibleRefNavigator get() {
    // The Context is fetched when get runs, not when the factory is built, and each call
    // constructs a new navigator.
    return newInstance(contextProvider.get());
  }

  public static BibleRefNavigator_Factory create(Provider<Context> contextProvider) {
    return new BibleRefNavigator_Factory(contextProvider);
  }

  public static BibleRefNavigator newInstance(Context context) {
    return new BibleRefNavigator(context);
  }
}
