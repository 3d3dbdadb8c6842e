/*
 * Sets the database client and settings fields of an EsvFragment. The two providers stored at
 * construction are each read once per injectMembers call. Their values go to static setters that
 * assign the fields in that order.
 */
package com.lanmetra.esv.ui.esvtab;

import com.lanmetra.esv.dbclient.DatabaseClient;
import com.lanmetra.esv.settings.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EsvFragment_MembersInjector implements MembersInjector<EsvFragment> {
  private final Provider<DatabaseClient> _userInstanceProvider;

  private final Provider<Settings> mSettingsProvider;

  public EsvFragment_MembersInjector(Provider<DatabaseClient> _userInstanceProvider,
      Provider<Settings> mSettingsProvider) {
    this._userInstanceProvider = _userInstanceProvider;
    this.mSettingsProvider = mSettingsProvider;
  }

  public static MembersInjector<EsvFragment> create(
      Provider<DatabaseClient> _userInstanceProvider, Provider<Settings> mSettingsProvider) {
    return new EsvFragment_MembersInjector(_userInstanceProvider, mSettingsProvider);
  }

  @Override
  public void injectMembers(EsvFragment instance) {
    // No value is cached here, so each injection asks both providers again.
    inject_userInstance(instance, _userInstanceProvider.get());
    injectMSettings(instance, mSettingsProvider.get());
  }

  /**
   * The setter writes the field directly, so the field must stay non-private and visible from this
   * package.
   */
  public static void inject_userInstance(EsvFragment instance, DatabaseClient _userInstance) {
    instance._userInstance = _userInstance;
  }

  public static void injectMSettings(EsvFragment instance, Settings mSettings) {
    instance.mSettings = mSettings;
  }
}
