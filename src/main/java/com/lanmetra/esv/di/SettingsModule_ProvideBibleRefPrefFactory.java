/*
 * Supplies a BibleRefPref built from the application Context by calling the singleton
 * SettingsModule.INSTANCE, so unlike the other module factories it holds no module field.
 */
package com.lanmetra.esv.di;

import android.content.Context;

import com.lanmetra.esv.settings.BibleRefPref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvideBibleRefPrefFactory implements Factory<BibleRefPref> {
  private final Provider<Context> appContextProvider;

  public SettingsModule_ProvideBibleRefPrefFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public BibleRefPref get() {
    return provideBibleRefPref(appContextProvider.get());
  }

  public static SettingsModule_ProvideBibleRefPrefFactory create(
      Provider<Context> appContextProvider) {
    return new SettingsModule_ProvideBibleRefPrefFactory(appContextProvider);
  }

  public static BibleRefPref provideBibleRefPref(Context appContext) {
    // The object module is reached through its static INSTANCE, and the Context is its only input;
    // a null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(SettingsModule.INSTANCE.provideBibleRefPref(appContext));
  }
}
