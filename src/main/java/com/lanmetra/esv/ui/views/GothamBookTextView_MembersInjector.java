/*
 * Sets the uiSettings field on an existing GothamBookTextView. injectMembers asks the provider for
 * a UISettings on every call and hands it to the static injectUiSettings, which assigns the field
 * directly. Until injection runs, the field keeps whatever value the view gave it.
 */
package com.lanmetra.esv.ui.views;

import com.lanmetra.esv.ui.UISettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GothamBookTextView_MembersInjector implements MembersInjector<GothamBookTextView> {
  private final Provider<UISettings> uiSettingsProvider;

  public GothamBookTextView_MembersInjector(Provider<UISettings> uiSettingsProvider) {
    this.uiSettingsProvider = uiSettingsProvider;
  }

  public static MembersInjector<GothamBookTextView> create(
      Provider<UISettings> uiSettingsProvider) {
    return new GothamBookTextView_MembersInjector(uiSettingsProvider);
  }

  @Override
  public void injectMembers(GothamBookTextView instance) {
    injectUiSettings(instance, uiSettingsProvider.get());
  }

  public static void injectUiSettings(GothamBookTextView instance, UISettings uiSettings) {
    // A plain field write, so uiSettings must be reachable from this package and must not be
    // private.
    instance.uiSettings = uiSettings;
  }
}
