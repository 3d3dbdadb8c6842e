/*
 * Injects the app-level Settings from package com.lanmetra.esv.settings into a
 * BetaWarningFragment.
 */
package com.lanmetra.esv.ui.betawarning;

import com.lanmetra.esv.settings.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BetaWarningFragment_MembersInjector implements MembersInjector<BetaWarningFragment> {
  private final Provider<Settings> settingsProvider;

  /**
   * Holds only the provider, so the Settings value is fetched when injectMembers runs and not when
   * this injector is built.
   */
  public BetaWarningFragment_MembersInjector(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<BetaWarningFragment> create(
      Provider<Settings> settingsProvider) {
    return new BetaWarningFragment_MembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(BetaWarningFragment instance) {
    injectSettings(instance, settingsProvider.get());
  }

  /**
   * It is static so the one field can be set without an injector instance.
   */
  public static void injectSettings(BetaWarningFragment instance, Settings settings) {
    instance.settings = settings;
  }
}
