/*
 * Gives a GothamBookTextView its UI settings field from a Provider kept since construction.
 * injectMembers fetches one UISettings value per call and passes it to the static setter. That
 * setter assigns the field directly and also works without a provider.
 */
package com.lanmetra.esv.views.telvebex;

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
    instance.uiSettings = uiSettings;
  }
}
