/*
 * Sets the settings field of a SingleActivity. That field holds
 * com.lanmetra.esv.settings.Settings, which is a different type from the database Settings model
 * used by the dialog injectors.
 */
package com.lanmetra.esv.ui;

import com.lanmetra.esv.settings.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleActivity_MembersInjector implements MembersInjector<SingleActivity> {
  private final Provider<Settings> settingsProvider;

  public SingleActivity_MembersInjector(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<SingleActivity> create(Provider<Settings> settingsProvider) {
    return new SingleActivity_MembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(SingleActivity instance) {
    // The provider is called once per injection and its value is assigned as is.
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectSettings(SingleActivity instance, Settings settings) {
    instance.settings = settings;
  }
}
