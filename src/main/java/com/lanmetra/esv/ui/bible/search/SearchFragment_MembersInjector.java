/*
 * Fills a SearchFragment's two fields, a settings object and a database client, from the providers
 * passed to create or the constructor. injectMembers fetches one value from each provider per call
 * and hands it to the matching static setter, which assigns the field directly. Either static
 * setter can also be called on its own to set just that field.
 */
package com.lanmetra.esv.ui.bible.search;

import com.lanmetra.esv.dbclient.DatabaseClient;
import com.lanmetra.esv.settings.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<Settings> mSettingsProvider;

  private final Provider<DatabaseClient> _userInstanceProvider;

  public SearchFragment_MembersInjector(Provider<Settings> mSettingsProvider,
      Provider<DatabaseClient> _userInstanceProvider) {
    this.mSettingsProvider = mSettingsProvider;
    this._userInstanceProvider = _userInstanceProvider;
  }

  public static MembersInjector<SearchFragment> create(Provider<Settings> mSettingsProvider,
      Provider<DatabaseClient> _userInstanceProvider) {
    return new SearchFragment_MembersInjector(mSettingsProvider, _userInstanceProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    injectMSettings(instance, mSettingsProvider.get());
    inject_userInstance(instance, _userInstanceProvider.get());
  }

  public static void injectMSettings(SearchFragment instance, Settings mSettings) {
    instance.mSettings = mSettings;
  }

  public static void inject_userInstance(SearchFragment instance, DatabaseClient _userInstance) {
    instance._userInstance = _userInstance;
  }
}
