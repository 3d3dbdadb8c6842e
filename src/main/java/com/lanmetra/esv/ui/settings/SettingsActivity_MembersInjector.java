/*
 * Gives a SettingsActivity its settings field from a Provider kept since construction.
 * injectMembers fetches one Settings value per call and passes it to the static setter. That
 * setter assigns the field directly and can be used on its own.
 */
package com.lanmetra.esv.ui.settings;

import com.lanmetra.esv.settings.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<Settings> mSettingsProvider;

  public SettingsActivity_MembersInjector(Provider<Settings> mSettingsProvider) {
    this.mSettingsProvider = mSettingsProvider;
  }

  public static MembersInjector<SettingsActivity> create(Provider<Settings> mSettingsProvider) {
    return new SettingsActivity_MembersInjector(mSettingsProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    injectMSettings(instance, mSettingsProvider.get());
  }

  public static void injectMSettings(SettingsActivity instance, Settings mSettings) {
    instance.mSettings = mSettings;
  }
}
