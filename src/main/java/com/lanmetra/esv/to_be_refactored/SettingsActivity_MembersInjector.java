/*
 * Fills two fields of a SettingsActivity: the database Settings model and a DatabaseClient.
 * injectMembers takes one value from each provider and writes it straight into the matching field,
 * Settings first and then the client.
 */
package com.lanmetra.esv.to_be_refactored;

import com.lanmetra.esv.database.DatabaseClient;
import com.lanmetra.esv.database.models.bible.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<Settings> mSettingsProvider;

  private final Provider<DatabaseClient> _userInstanceProvider;

  public SettingsActivity_MembersInjector(Provider<Settings> mSettingsProvider,
      Provider<DatabaseClient> _userInstanceProvider) {
    this.mSettingsProvider = mSettingsProvider;
    this._userInstanceProvider = _userInstanceProvider;
  }

  public static MembersInjector<SettingsActivity> create(Provider<Settings> mSettingsProvider,
      Provider<DatabaseClient> _userInstanceProvider) {
    return new SettingsActivity_MembersInjector(mSettingsProvider, _userInstanceProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // Both providers are asked on every injection, so each activity gets whatever they return at
    // that moment.
    injectMSettings(instance, mSettingsProvider.get());
    inject_userInstance(instance, _userInstanceProvider.get());
  }

  /**
   * The static setters let a single field be assigned without building this injector, and they
   * store the value with no null check.
   */
  public static void injectMSettings(SettingsActivity instance, Settings mSettings) {
    instance.mSettings = mSettings;
  }

  public static void inject_userInstance(SettingsActivity instance, DatabaseClient _userInstance) {
    instance._userInstance = _userInstance;
  }
}
