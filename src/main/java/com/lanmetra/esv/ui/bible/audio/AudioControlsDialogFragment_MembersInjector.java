/*
 * Gives an AudioControlsDialogFragment its settings field, which holds the database Settings model
 * rather than the app-level Settings type.
 */
package com.lanmetra.esv.ui.bible.audio;

import com.lanmetra.esv.database.models.bible.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioControlsDialogFragment_MembersInjector implements MembersInjector<AudioControlsDialogFragment> {
  private final Provider<Settings> settingsProvider;

  public AudioControlsDialogFragment_MembersInjector(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<AudioControlsDialogFragment> create(
      Provider<Settings> settingsProvider) {
    return new AudioControlsDialogFragment_MembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(AudioControlsDialogFragment instance) {
    // The provider is called on each injection and the result is assigned directly, so a fragment
    // that is injected again receives whatever the provider returns then.
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectSettings(AudioControlsDialogFragment instance, Settings settings) {
    instance.settings = settings;
  }
}
