/*
 * Gives a GothamMediumTextView its UI settings field from a Provider kept since construction.
 * injectMembers fetches one UISettings value per call and passes it to the static setter. That
 * setter assigns the field directly and also works without a provider.
 */
package com.lanmetra.esv.views.telvebex;

import com.lanmetra.esv.ui.UISettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GothamMediumTextView_MembersInjector implements MembersInjector<GothamMediumTextView> {
  private final Provider<UISettings> uiSettingsProvider;

  public GothamMediumTextView_MembersInjector(Provider<UISettings> uiSettingsProvider) {
    this.uiSettingsProvider = uiSettingsProvider;
  }

  public static MembersInjector<GothamMediumTextView> create(
      Provider<UISettings> uiSettingsProvider) {
    return new GothamMediumTextView_MembersInjector(uiSettingsProvider);
  }

  @Override
  public void injectMembers(GothamMediumTextView instance) {
    injectUiSettings(instance, uiSettingsProvider.get());
  }

  public static void injectUiSettings(GothamMediumTextView instance, UISettings uiSettings) {
    instance.uiSettings = uiSettings;
  }
}
