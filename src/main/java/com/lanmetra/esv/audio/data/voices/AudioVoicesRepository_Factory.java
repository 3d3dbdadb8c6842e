/*
 * Assembles an AudioVoicesRepository from two dependencies, a local data source and a download use
 * case, each drawn from its own provider. get resolves both and forwards them to newInstance,
 * which calls the repository constructor with them in that order.
 */
package com.lanmetra.esv.audio.data.voices;

import com.lanmetra.esv.audio.domain.interactor.voices.DownloadAudioVoicesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioVoicesRepository_Factory implements Factory<AudioVoicesRepository> {
  private final Provider<AudioVoicesLocalDataSource> localProvider;

  private final Provider<DownloadAudioVoicesUseCase> downloadAudioVoicesProvider;

  public AudioVoicesRepository_Factory(Provider<AudioVoicesLocalDataSource> localProvider,
      Provider<DownloadAudioVoicesUseCase> downloadAudioVoicesProvider) {
    this.localProvider = localProvider;
    this.downloadAudioVoicesProvider = downloadAudioVoicesProvider;
  }

  @Override
  public AudioVoicesRepository get() {
    // Both providers are queried on every get call, and this factory caches neither the repository
    // nor its inputs. The local source is resolved before the download use case.
    return newInstance(localProvider.get(), downloadAudioVoicesProvider.get());
  }

  public static AudioVoicesRepository_Factory create(
      Provider<AudioVoicesLocalDataSource> localProvider,
      Provider<DownloadAudioVoicesUseCase> downloadAudioVoicesProvider) {
    return new AudioVoicesRepository_Factory(localProvider, downloadAudioVoicesProvider);
  }

  public static AudioVoicesRepository newInstance(AudioVoicesLocalDataSource local,
      DownloadAudioVoicesUseCase downloadAudioVoicesUseCase) {
    return new AudioVoicesRepository(local, downloadAudioVoicesUseCase);
  }
}
