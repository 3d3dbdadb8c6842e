/*
 * Sets the uiSettings field on an existing SentinelBookItalicTextView. injectMembers pulls a
 * UISettings from the provider each time it is called and forwards it to the static
 * injectUiSettings, which writes the field directly. Until then, the field keeps the view's own
 * value.
 */
package com.lanmetra.esv.ui.views;

import com.lanmetra.esv.ui.UISettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SentinelBookItalicTextView_MembersInjector implements MembersInjector<SentinelBookItalicTextView> {
  private final Provider<UISettings> uiSettingsProvider;

  public SentinelBookItalicTextView_MembersInjector(Provider<UISettings> uiSettingsProvider) {
    this.uiSettingsProvider = uiSettingsProvider;
  }

  public static MembersInjector<SentinelBookItalicTextView> create(
      Provider<UISettings> uiSettingsProvider) {
    return new SentinelBookItalicTextView_MembersInjector(uiSettingsProvider);
  }

  @Override
  public void injectMembers(SentinelBookItalicTextView instance) {
    injectUiSettings(instance, uiSettingsProvider.get());
  }

  public static void injectUiSettings(SentinelBookItalicTextView instance, UISettings uiSettings) {
    // Direct assignment, so the field must stay non-private and in this package for this line to
    // compile.
    instance.uiSettings = uiSettings;
  }
}
