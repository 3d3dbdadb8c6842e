/*
 * Creates ResetPreferredAudioVoiceUseCase for Dagger. The AudioSettings provider stored by create
 * is resolved in get, and newInstance passes the settings to the use case constructor.
 */
package com.lanmetra.esv.audio.domain.interactor.voices;

import com.lanmetra.esv.audio.AudioSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPreferredAudioVoiceUseCase_Factory implements Factory<ResetPreferredAudioVoiceUseCase> {
  private final Provider<AudioSettings> audioSettingsProvider;

  public ResetPreferredAudioVoiceUseCase_Factory(
      Provider<AudioSettings> audioSettingsProvider) {
    this.audioSettingsProvider = audioSettingsProvider;
  }

  @Override
  public ResetPreferredAudioVoiceUseCase get() {
    // A new use case is built on every call, around the settings object the provider returns at
    // that moment.
    return newInstance(audioSettingsProvider.get());
  }

  public static ResetPreferredAudioVoiceUseCase_Factory create(
      Provider<AudioSettings> audioSettingsProvider) {
    return new ResetPreferredAudioVoiceUseCase_Factory(audioSettingsProvider);
  }

  public static ResetPreferredAudioVoiceUseCase newInstance(AudioSettings audioSettings) {
    return new ResetPreferredAudioVoiceUseCase(audioSettings);
  }
}
