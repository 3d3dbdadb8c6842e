/*
 * Supplies a VoiceProfileDialogFragment with its Settings: injectMembers takes one value from the
 * provider given to create or the constructor and writes it straight into the fragment's settings
 * field.
 */
package com.lanmetra.esv.ui.bible.audio.voices.sample;

import com.lanmetra.esv.database.models.bible.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoiceProfileDialogFragment_MembersInjector implements MembersInjector<VoiceProfileDialogFragment> {
  private final Provider<Settings> settingsProvider;

  public VoiceProfileDialogFragment_MembersInjector(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<VoiceProfileDialogFragment> create(Provider<Settings> settingsProvider) {
    return new VoiceProfileDialogFragment_MembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(VoiceProfileDialogFragment instance) {
    // The provider is asked again on each injection, so whether fragments share one Settings
    // depends on how that provider is scoped.
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectSettings(VoiceProfileDialogFragment instance, Settings settings) {
    instance.settings = settings;
  }
}
