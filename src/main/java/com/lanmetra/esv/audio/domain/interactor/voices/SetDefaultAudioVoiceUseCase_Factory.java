/*
 * Supplies SetDefaultAudioVoiceUseCase objects to Dagger. Each get() takes an AudioSettings from
 * the held provider and passes it to newInstance, which calls the constructor, so every call
 * yields a new use case.
 */
package com.lanmetra.esv.audio.domain.interactor.voices;

import com.lanmetra.esv.audio.AudioSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetDefaultAudioVoiceUseCase_Factory implements Factory<SetDefaultAudioVoiceUseCase> {
  private final Provider<AudioSettings> audioSettingsProvider;

  public SetDefaultAudioVoiceUseCase_Factory(Provider<AudioSettings> audioSettingsProvider) {
    this.audioSettingsProvider = audioSettingsProvider;
  }

  @Override
  public SetDefaultAudioVoiceUseCase get() {
    return newInstance(audioSettingsProvider.get());
  }

  public static SetDefaultAudioVoiceUseCase_Factory create(
      Provider<AudioSettings> audioSettingsProvider) {
    return new SetDefaultAudioVoiceUseCase_Factory(audioSettingsProvider);
  }

  /**
   * Builds the use case from an AudioSettings the caller already holds, with no provider involved;
   * get() goes through here as well.
   */
  public static SetDefaultAudioVoiceUseCase newInstance(AudioSettings audioSettings) {
    return new SetDefaultAudioVoiceUseCase(audioSettings);
  }
}
