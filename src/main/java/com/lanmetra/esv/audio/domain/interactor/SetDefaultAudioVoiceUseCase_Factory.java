/*
 * Supplies SetDefaultAudioVoiceUseCase objects to Dagger from one AudioSettings provider. Each
 * get() resolves the provider and passes the settings through newInstance to the use case
 * constructor.
 */
package com.lanmetra.esv.audio.domain.interactor;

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
    // The provider is consulted on every call, and every call returns a freshly constructed use
    // case.
    return newInstance(audioSettingsProvider.get());
  }

  public static SetDefaultAudioVoiceUseCase_Factory create(
      Provider<AudioSettings> audioSettingsProvider) {
    return new SetDefaultAudioVoiceUseCase_Factory(audioSettingsProvider);
  }

  public static SetDefaultAudioVoiceUseCase newInstance(AudioSettings audioSettings) {
    return new SetDefaultAudioVoiceUseCase(audioSettings);
  }
}
