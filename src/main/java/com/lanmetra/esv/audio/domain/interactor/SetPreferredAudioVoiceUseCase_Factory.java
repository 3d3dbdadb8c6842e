/*
 * Supplies SetPreferredAudioVoiceUseCase objects to Dagger. AudioSettings is its only dependency,
 * taken from the stored provider each time get() runs and handed through newInstance to the
 * constructor.
 */
package com.lanmetra.esv.audio.domain.interactor;

import com.lanmetra.esv.audio.AudioSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetPreferredAudioVoiceUseCase_Factory implements Factory<SetPreferredAudioVoiceUseCase> {
  private final Provider<AudioSettings> audioSettingsProvider;

  public SetPreferredAudioVoiceUseCase_Factory(Provider<AudioSettings> audioSettingsProvider) {
    this.audioSettingsProvider = audioSettingsProvider;
  }

  @Override
  public SetPreferredAudioVoiceUseCase get() {
    // No instance is cached here, so each call resolves the settings and constructs a new use
    // case.
    return newInstance(audioSettingsProvider.get());
  }

  public static SetPreferredAudioVoiceUseCase_Factory create(
      Provider<AudioSettings> audioSettingsProvider) {
    return new SetPreferredAudioVoiceUseCase_Factory(audioSettingsProvider);
  }

  public static SetPreferredAudioVoiceUseCase newInstance(AudioSettings audioSettings) {
    return new SetPreferredAudioVoiceUseCase(audioSettings);
  }
}
