/*
 * Builds GetDefaultAudioVoiceUseCase for Dagger from an AudioSettings provider and an
 * AudioVoicesLocalDataSource provider. create stores both, and get resolves them on every call and
 * passes them to newInstance, which constructs the use case with the settings first and the local
 * source second.
 */
package com.lanmetra.esv.audio.domain.interactor.voices;

import com.lanmetra.esv.audio.AudioSettings;
import com.lanmetra.esv.audio.data.voices.AudioVoicesLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDefaultAudioVoiceUseCase_Factory implements Factory<GetDefaultAudioVoiceUseCase> {
  private final Provider<AudioSettings> audioSettingsProvider;

  private final Provider<AudioVoicesLocalDataSource> localProvider;

  public GetDefaultAudioVoiceUseCase_Factory(Provider<AudioSettings> audioSettingsProvider,
      Provider<AudioVoicesLocalDataSource> localProvider) {
    this.audioSettingsProvider = audioSettingsProvider;
    this.localProvider = localProvider;
  }

  @Override
  public GetDefaultAudioVoiceUseCase get() {
    // Both dependencies are fetched before construction, so a failing provider stops the use case
    // from being built. No instance is cached between calls.
    return newInstance(audioSettingsProvider.get(), localProvider.get());
  }

  public static GetDefaultAudioVoiceUseCase_Factory create(
      Provider<AudioSettings> audioSettingsProvider,
      Provider<AudioVoicesLocalDataSource> localProvider) {
    return new GetDefaultAudioVoiceUseCase_Factory(audioSettingsProvider, localProvider);
  }

  /**
   * The settings-then-local-source order here matches the constructor call below and the order of
   * the providers in create.
   */
  public static GetDefaultAudioVoiceUseCase newInstance(AudioSettings audioSettings,
      AudioVoicesLocalDataSource local) {
    return new GetDefaultAudioVoiceUseCase(audioSettings, local);
  }
}
