/*
 * Supplies SetPreferredAudioVoiceUseCase objects to Dagger. Each get() takes an AudioSettings from
 * the held provider and hands it to newInstance, which calls the constructor, so nothing is cached
 * and every call builds a new use case.
 */
package com.lanmetra.esv.audio.domain.interactor.voices;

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
    return newInstance(audioSettingsProvider.get());
  }

  public static SetPreferredAudioVoiceUseCase_Factory create(
      Provider<AudioSettings> audioSettingsProvider) {
    return new SetPreferredAudioVoiceUseCase_Factory(audioSettingsProvider);
  }

  /**
   * Builds the use case straight from a ready AudioSettings; get() reaches the constructor only
   * through this method.
   */
  public static SetPreferredAudioVoiceUseCase newInstance(AudioSettings audioSettings) {
    return new SetPreferredAudioVoiceUseCase(audioSettings);
  }
}
