/*
 * Builds DownloadAudioVoicesUseCase objects for Dagger from five providers: a local and a remote
 * voices data source, plus the set-default, get-preferred and reset-preferred voice use cases. The
 * constructor and create only store the providers. Each get() call asks every provider for a value
 * and passes the values, in constructor order, to newInstance, which calls the use case
 * constructor. The factory keeps no state beyond its final provider fields, so one factory can
 * serve any number of get() calls.
 */
package com.lanmetra.esv.audio.domain.interactor;

import com.lanmetra.esv.audio.data.AudioVoicesLocalDataSource;
import com.lanmetra.esv.audio.data.AudioVoicesRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadAudioVoicesUseCase_Factory implements Factory<DownloadAudioVoicesUseCase> {
  private final Provider<AudioVoicesLocalDataSource> localProvider;

  private final Provider<AudioVoicesRemoteDataSource> remoteProvider;

  private final Provider<SetDefaultAudioVoiceUseCase> setDefaultAudioVoiceProvider;

  private final Provider<GetPreferredAudioVoiceUseCase> getPreferredAudioVoiceProvider;

  private final Provider<ResetPreferredAudioVoiceUseCase> resetPreferredAudioVoiceProvider;

  /**
   * The providers are stored without null checks, so a null provider only fails, with a
   * NullPointerException, once get() dereferences it.
   */
  public DownloadAudioVoicesUseCase_Factory(Provider<AudioVoicesLocalDataSource> localProvider,
      Provider<AudioVoicesRemoteDataSource> remoteProvider,
      Provider<SetDefaultAudioVoiceUseCase> setDefaultAudioVoiceProvider,
      Provider<GetPreferredAudioVoiceUseCase> getPreferredAudioVoiceProvider,
      Provider<ResetPreferredAudioVoiceUseCase> resetPreferredAudioVoiceProvider) {
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
    this.setDefaultAudioVoiceProvider = setDefaultAudioVoiceProvider;
    this.getPreferredAudioVoiceProvider = getPreferredAudioVoiceProvider;
    this.resetPreferredAudioVoiceProvider = resetPreferredAudioVoiceProvider;
  }

  @Override
  public DownloadAudioVoicesUseCase get() {
    // Java evaluates arguments left to right, so the providers are queried in this order on every
    // call, and each call yields a separate use case object. If any provider throws, nothing is
    // constructed.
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
    // Code that already holds the five dependencies can build the use case here without wrapping
    // them in providers.
    return new DownloadAudioVoicesUseCase(local, remote, setDefaultAudioVoice, getPreferredAudioVoice, resetPreferredAudioVoice);
  }
}
