/*
 * Injects a single UISettings value into an existing TableOfContentsFragment, fetching it from the
 * provider on each injectMembers call.
 */
package com.lanmetra.esv.library.ui;

import com.lanmetra.esv.ui.UISettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TableOfContentsFragment_MembersInjector implements MembersInjector<TableOfContentsFragment> {
  private final Provider<UISettings> uiSettingsProvider;

  public TableOfContentsFragment_MembersInjector(Provider<UISettings> uiSettingsProvider) {
    this.uiSettingsProvider = uiSettingsProvider;
  }

  public static MembersInjector<TableOfContentsFragment> create(
      Provider<UISettings> uiSettingsProvider) {
    return new TableOfContentsFragment_MembersInjector(uiSettingsProvider);
  }

  @Override
  public void injectMembers(TableOfContentsFragment instance) {
    injectUiSettings(instance, uiSettingsProvider.get());
  }

  /**
   * Assigns the field directly, so uiSettings cannot be private; it can also be called without a
   * provider when a UISettings is already at hand.
   */
  public static void injectUiSettings(TableOfContentsFragment instance, UISettings uiSettings) {
    instance.uiSettings = uiSettings;
  }
}
