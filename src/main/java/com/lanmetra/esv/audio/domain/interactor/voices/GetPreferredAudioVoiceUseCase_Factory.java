/*
 * Builds GetPreferredAudioVoiceUseCase for Dagger from three providers: AudioSettings, the local
 * voice data source, and GetDefaultAudioVoiceUseCase. get resolves all three on each call and
 * passes them in that order to newInstance. The default-voice use case's own factory in this
 * package also takes settings and a local source, so resolving it can pull those two types again.
 */
package com.lanmetra.esv.audio.domain.interactor.voices;

import com.lanmetra.esv.audio.AudioSettings;
import com.lanmetra.esv.audio.data.voices.AudioVoicesLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPreferredAudioVoiceUseCase_Factory implements Factory<GetPreferredAudioVoiceUseCase> {
  private final Provider<AudioSettings> audioSettingsProvider;

  private final Provider<AudioVoicesLocalDataSource> localProvider;

  /**
   * This dependency is a whole use case, not a data source, so obtaining it may build further
   * objects through its own factory.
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
    // The providers are resolved left to right before the constructor runs. An exception from any
    // one of them means no use case is returned.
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
