/*
 * Gives a SentinelBookItalicTextView its UI settings field from a Provider kept since
 * construction. injectMembers fetches one UISettings value per call and passes it to the static
 * setter. That setter assigns the field directly and can also be called without any provider.
 */
package com.lanmetra.esv.views.telvebex;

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
    instance.uiSettings = uiSettings;
  }
}
