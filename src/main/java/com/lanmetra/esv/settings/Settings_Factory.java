/*
 * Creates Settings objects from an application Context supplied by an injected provider.
 */
package com.lanmetra.esv.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Settings_Factory implements Factory<Settings> {
  private final Provider<Context> appContextProvider;

  public Settings_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public Settings get() {
    // Each get asks the provider for the Context and constructs a new Settings.
    return newInstance(appContextProvider.get());
  }

  public static Settings_Factory create(Provider<Context> appContextProvider) {
    return new Settings_Factory(appContextProvider);
  }

  /**
   * Builds Settings from a Context the caller already holds, bypassing the provider.
   */
  public static Settings newInstance(Context appContext) {
    return new Settings(appContext);
  }
}
