/*
 * Supplies GetPreferredAudioVoiceUseCase objects to Dagger from three providers: AudioSettings,
 * the local voices data source, and a GetDefaultAudioVoiceUseCase, whose own factory sits in this
 * package. The constructor and create only store the providers. Each get() resolves all three and
 * forwards them through newInstance to the constructor.
 */
package com.lanmetra.esv.audio.domain.interactor;

import com.lanmetra.esv.audio.AudioSettings;
import com.lanmetra.esv.audio.data.AudioVoicesLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPreferredAudioVoiceUseCase_Factory implements Factory<GetPreferredAudioVoiceUseCase> {
  private final Provider<AudioSettings> audioSettingsProvider;

  private final Provider<AudioVoicesLocalDataSource> localProvider;

  /**
   * Resolving this provider yields the default-voice use case, so the preferred-voice use case
   * depends on the default one and not the reverse.
   */
  private final Provider<GetDefaultAudioVoiceUseCase> getDefaultAudioVoiceProvider;

  public GetPreferredAudioVoiceUseCase_Factory(Provider<AudioSettings> audioSettingsProvider,
      Provider<AudioVoicesLocalDataSource> localProvider,
      Provider<GetDefaultAudioVoiceUseCase> getDefaultAudioVoiceProvider) {
    this.audioSettingsProvider = audioSettingsProvider;
    this.localProvider = localProvider;
    this.getDefaultAudioVoiceProvider = getDefaultAudioVoiceProvider;
  }

  @Override
  public GetPreferredAudioVoiceUseCase get() {
    // Arguments are evaluated left to right, so on each call the settings, the data source and the
    // default-voice use case are requested in that order.
    return newInstance(audioSettingsProvider.get(), localProvider.get(), getDefaultAudioVoiceProvider.get());
  }

  public static GetPreferredAudioVoiceUseCase_Factory create(
      Provider<AudioSettings> audioSettingsProvider,
      Provider<AudioVoicesLocalDataSource> localProvider,
      Provider<GetDefaultAudioVoiceUseCase> getDefaultAudioVoiceProvider) {
    return new GetPreferredAudioVoiceUseCase_Factory(audioSettingsProvider, localProvider, getDefaultAudioVoiceProvider);
  }

  public static GetPreferredAudioVoiceUseCase newInstance(AudioSettings audioSettings,
      AudioVoicesLocalDataSource local, GetDefaultAudioVoiceUseCase getDefaultAudioVoice) {
    return new GetPreferredAudioVoiceUseCase(audioSettings, local, getDefaultAudioVoice);
  }
}
