/*
 * Supplies RealmHelper to Dagger, building each one from the Android Context that its provider
 * returns at the time get is called.
 */
package com.lanmetra.esv.realm;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealmHelper_Factory implements Factory<RealmHelper> {
  private final Provider<Context> contextProvider;

  public RealmHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RealmHelper get() {
    return newInstance(contextProvider.get());
  }

  public static RealmHelper_Factory create(Provider<Context> contextProvider) {
    return new RealmHelper_Factory(contextProvider);
  }

  /**
   * Lets callers that already hold a Context build the helper without a provider.
   */
  public static RealmHelper newInstance(Context context) {
    return new RealmHelper(context);
  }
}
