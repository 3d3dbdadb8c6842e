/*
 * Supplies ResetPreferredAudioVoiceUseCase objects to Dagger. Its single dependency is
 * AudioSettings, read from the stored provider on every get() call and passed through newInstance
 * to the constructor.
 */
package com.lanmetra.esv.audio.domain.interactor;

import com.lanmetra.esv.audio.AudioSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPreferredAudioVoiceUseCase_Factory implements Factory<ResetPreferredAudioVoiceUseCase> {
  private final Provider<AudioSettings> audioSettingsProvider;

  public ResetPreferredAudioVoiceUseCase_Factory(Provider<AudioSettings> audioSettingsProvider) {
    this.audioSettingsProvider = audioSettingsProvider;
  }

  @Override
  public ResetPreferredAudioVoiceUseCase get() {
    // Each call asks the provider again and wraps the result in a new use case object.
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
