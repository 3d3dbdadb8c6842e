/*
 * Supplies AutoDetermineAudioQualityUseCase to Dagger. The NetworkManager provider given to create
 * is resolved in get, and the manager is passed to newInstance, which constructs the use case.
 */
package com.lanmetra.esv.audio.domain.interactor.quality;

import com.lanmetra.esv.utils.network.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoDetermineAudioQualityUseCase_Factory implements Factory<AutoDetermineAudioQualityUseCase> {
  private final Provider<NetworkManager> networkManagerProvider;

  public AutoDetermineAudioQualityUseCase_Factory(
      Provider<NetworkManager> networkManagerProvider) {
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public AutoDetermineAudioQualityUseCase get() {
    // The network manager is fetched anew per call. Whether every use case shares one manager
    // depends on the provider's scope.
    return newInstance(networkManagerProvider.get());
  }

  public static AutoDetermineAudioQualityUseCase_Factory create(
      Provider<NetworkManager> networkManagerProvider) {
    return new AutoDetermineAudioQualityUseCase_Factory(networkManagerProvider);
  }

  public static AutoDetermineAudioQualityUseCase newInstance(NetworkManager networkManager) {
    return new AutoDetermineAudioQualityUseCase(networkManager);
  }
}
