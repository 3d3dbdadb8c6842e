/*
 * Sets the uiSettings field on an existing GothamMediumTextView. injectMembers fetches a
 * UISettings from the provider on each call and passes it to the static injectUiSettings, which
 * assigns the field directly. Before that call, the field holds whatever the view set itself.
 */
package com.lanmetra.esv.ui.views;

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
    // This works only because uiSettings is visible within the package, since it is assigned
    // directly and not through a setter.
    instance.uiSettings = uiSettings;
  }
}
