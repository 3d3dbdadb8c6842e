/*
 * Supplies GetDefaultAudioVoiceUseCase objects to Dagger. On each get() call it pulls an
 * AudioSettings and a local voices data source from their providers and hands them to the use case
 * constructor through newInstance.
 */
package com.lanmetra.esv.audio.domain.interactor;

import com.lanmetra.esv.audio.AudioSettings;
import com.lanmetra.esv.audio.data.AudioVoicesLocalDataSource;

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
    // The settings are fetched before the data source, and each call builds a separate use case.
    return newInstance(audioSettingsProvider.get(), localProvider.get());
  }

  public static GetDefaultAudioVoiceUseCase_Factory create(
      Provider<AudioSettings> audioSettingsProvider,
      Provider<AudioVoicesLocalDataSource> localProvider) {
    return new GetDefaultAudioVoiceUseCase_Factory(audioSettingsProvider, localProvider);
  }

  /**
   * Usable directly when both dependencies are already at hand, bypassing the providers.
   */
  public static GetDefaultAudioVoiceUseCase newInstance(AudioSettings audioSettings,
      AudioVoicesLocalDataSource local) {
    return new GetDefaultAudioVoiceUseCase(audioSettings, local);
  }
}
