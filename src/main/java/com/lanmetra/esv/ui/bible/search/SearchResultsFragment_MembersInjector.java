/*
 * Gives a SearchResultsFragment its settings object: injectMembers takes one value from the
 * provider and assigns it to the fragment's mSettings field through the static injectMSettings,
 * which callers may also use directly.
 */
package com.lanmetra.esv.ui.bible.search;

import com.lanmetra.esv.settings.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultsFragment_MembersInjector implements MembersInjector<SearchResultsFragment> {
  private final Provider<Settings> mSettingsProvider;

  public SearchResultsFragment_MembersInjector(Provider<Settings> mSettingsProvider) {
    this.mSettingsProvider = mSettingsProvider;
  }

  public static MembersInjector<SearchResultsFragment> create(Provider<Settings> mSettingsProvider) {
    return new SearchResultsFragment_MembersInjector(mSettingsProvider);
  }

  @Override
  public void injectMembers(SearchResultsFragment instance) {
    // A new get() call is made on every injection.
    injectMSettings(instance, mSettingsProvider.get());
  }

  public static void injectMSettings(SearchResultsFragment instance, Settings mSettings) {
    instance.mSettings = mSettings;
  }
}
