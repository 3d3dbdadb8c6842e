/*
 * Creates DownloadAudioVoicesUseCase for Dagger from five providers: the local and remote voice
 * data sources, plus the use cases that set the default voice, read the preferred voice and reset
 * the preferred voice. create stores the providers, and get resolves all five on each call.
 * newInstance then passes them to the constructor in that same order.
 */
package com.lanmetra.esv.audio.domain.interactor.voices;

import com.lanmetra.esv.audio.data.voices.AudioVoicesLocalDataSource;
import com.lanmetra.esv.audio.data.voices.AudioVoicesRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadAudioVoicesUseCase_Factory implements Factory<DownloadAudioVoicesUseCase> {
  private final Provider<AudioVoicesLocalDataSource> localProvider;

  private final Provider<AudioVoicesRemoteDataSource> remoteProvider;

  /**
   * The three use case dependencies come from this package. The shown factory for
   * GetPreferredAudioVoiceUseCase itself takes a GetDefaultAudioVoiceUseCase provider, so
   * resolving this provider can build that chain as well.
   */
  private final Provider<SetDefaultAudioVoiceUseCase> setDefaultAudioVoiceProvider;

  private final Provider<GetPreferredAudioVoiceUseCase> getPreferredAudioVoiceProvider;

  private final Provider<ResetPreferredAudioVoiceUseCase> resetPreferredAudioVoiceProvider;

  public DownloadAudioVoicesUseCase_Factory(Provider<AudioVoicesLocalDataSource> localProvider,
      Provider<AudioVoicesRemoteDataSource> remoteProvider,
      Provider<SetDefaultAudioVoiceUseCase> setDefaultAudioVoiceProvider,
      Provider<GetPreferredAudioVoiceUseCase> getPreferredAudioVoiceProvider,
      Provider<ResetPreferredAudioVoiceUseCase> resetPreferredAudioVoiceProvider) {
    // Each provider is stored unresolved, so nothing is fetched until get is called.
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
    this.setDefaultAudioVoiceProvider = setDefaultAudioVoiceProvider;
    this.getPreferredAudioVoiceProvider = getPreferredAudioVoiceProvider;
    this.resetPreferredAudioVoiceProvider = resetPreferredAudioVoiceProvider;
  }

  @Override
  public DownloadAudioVoicesUseCase get() {
    // All five providers are resolved before the constructor runs. A failure in any one of them
    // means no use case is created, and every call builds a new one.
    return newInstance(localProvider.get(), remoteProvider.get(), setDefaultAudioVoiceProvider.get(), getPreferredAudioVoiceProvider.get(), resetPreferredAudioVoiceProvider.get());
  }

  public static DownloadAudioVoicesUseCase_Factory create(
      Provider<AudioVoicesLocalDataSource> localProvider,
      Provider<AudioVoicesRemoteDataSource> remoteProvider,
      Provider<SetDefaultAudioVoiceUseCase> setDefaultAudioVoiceProvider,
      Provider<GetPreferredAudioVoiceUseCase> getPreferredAudioVoiceProvider,
      Provider<ResetPreferredAudioVoiceUseCase> resetPreferredAudioVoiceProvider) {
    return new DownloadAudioVoicesUseCase_Factory(localProvider, remoteProvider, setDefaultAudioVoiceProvider, getPreferredAudioVoiceProvider, resetPreferredAudioVoiceProvider);
  }

  public static DownloadAudioVoicesUseCase newInstance(AudioVoicesLocalDataSource local,
      AudioVoicesRemoteDataSource remote, SetDefaultAudioVoiceUseCase setDefaultAudioVoice,
      GetPreferredAudioVoiceUseCase getPreferredAudioVoice,
      ResetPreferredAudioVoiceUseCase resetPreferredAudioVoice) {
    return new DownloadAudioVoicesUseCase(local, remote, setDefaultAudioVoice, getPreferredAudioVoice, resetPreferredAudioVoice);
  }
}
