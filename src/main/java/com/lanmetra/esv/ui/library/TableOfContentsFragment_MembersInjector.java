/*
 * Fills two fields of a TableOfContentsFragment: _userInstance gets a DatabaseClient and
 * uiSettings gets a UISettings, each taken from one of two Providers stored at construction.
 * injectMembers reads both providers and hands the values to the static setters, database client
 * first. Callers that already hold the values can call the setters directly and skip the
 * providers.
 */
package com.lanmetra.esv.ui.library;

import com.lanmetra.esv.dbclient.DatabaseClient;
import com.lanmetra.esv.ui.UISettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TableOfContentsFragment_MembersInjector implements MembersInjector<TableOfContentsFragment> {
  private final Provider<DatabaseClient> _userInstanceProvider;

  private final Provider<UISettings> uiSettingsProvider;

  public TableOfContentsFragment_MembersInjector(Provider<DatabaseClient> _userInstanceProvider,
      Provider<UISettings> uiSettingsProvider) {
    this._userInstanceProvider = _userInstanceProvider;
    this.uiSettingsProvider = uiSettingsProvider;
  }

  public static MembersInjector<TableOfContentsFragment> create(
      Provider<DatabaseClient> _userInstanceProvider, Provider<UISettings> uiSettingsProvider) {
    return new TableOfContentsFragment_MembersInjector(_userInstanceProvider, uiSettingsProvider);
  }

  @Override
  public void injectMembers(TableOfContentsFragment instance) {
    // Each provider's get() runs once per injectMembers call, so its scoping decides whether
    // fragments share one instance.
    inject_userInstance(instance, _userInstanceProvider.get());
    injectUiSettings(instance, uiSettingsProvider.get());
  }

  public static void inject_userInstance(TableOfContentsFragment instance,
      DatabaseClient _userInstance) {
    // The fragment is written from another class in the same package, so this field cannot be
    // private.
    instance._userInstance = _userInstance;
  }

  public static void injectUiSettings(TableOfContentsFragment instance, UISettings uiSettings) {
    instance.uiSettings = uiSettings;
  }
}
