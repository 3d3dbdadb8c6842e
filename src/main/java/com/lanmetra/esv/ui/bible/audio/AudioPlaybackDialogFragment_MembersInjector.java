/*
 * Gives an AudioPlaybackDialogFragment its settings field from a provider of the database Settings
 * model. The audio controls and voices dialogs receive the same type.
 */
package com.lanmetra.esv.ui.bible.audio;

import com.lanmetra.esv.database.models.bible.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioPlaybackDialogFragment_MembersInjector implements MembersInjector<AudioPlaybackDialogFragment> {
  private final Provider<Settings> settingsProvider;

  public AudioPlaybackDialogFragment_MembersInjector(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<AudioPlaybackDialogFragment> create(
      Provider<Settings> settingsProvider) {
    return new AudioPlaybackDialogFragment_MembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(AudioPlaybackDialogFragment instance) {
    injectSettings(instance, settingsProvider.get());
  }

  /**
   * It is public and static so injection can target this one field directly, and it writes the
   * given value unchecked, null included.
   */
  public static void injectSettings(AudioPlaybackDialogFragment instance, Settings settings) {
    instance.settings = settings;
  }
}
