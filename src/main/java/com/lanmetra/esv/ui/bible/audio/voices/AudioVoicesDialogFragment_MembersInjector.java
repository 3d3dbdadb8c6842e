/*
 * Fills the settings field of an AudioVoicesDialogFragment with the database Settings model taken
 * from its provider.
 */
package com.lanmetra.esv.ui.bible.audio.voices;

import com.lanmetra.esv.database.models.bible.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioVoicesDialogFragment_MembersInjector implements MembersInjector<AudioVoicesDialogFragment> {
  private final Provider<Settings> settingsProvider;

  /**
   * The provider is stored unused until injectMembers runs, so building this injector creates no
   * Settings.
   */
  public AudioVoicesDialogFragment_MembersInjector(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<AudioVoicesDialogFragment> create(
      Provider<Settings> settingsProvider) {
    return new AudioVoicesDialogFragment_MembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(AudioVoicesDialogFragment instance) {
    // Delegates to the static setter so that both ways of injecting assign the field the same way.
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectSettings(AudioVoicesDialogFragment instance, Settings settings) {
    instance.settings = settings;
  }
}
