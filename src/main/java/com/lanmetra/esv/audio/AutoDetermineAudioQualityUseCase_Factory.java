/*
 * Supplies AutoDetermineAudioQualityUseCase instances to Dagger. It resolves a NetworkManager from
 * its provider and passes it to the use case's constructor.
 */
package com.lanmetra.esv.audio;

import com.lanmetra.esv.utils.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoDetermineAudioQualityUseCase_Factory implements Factory<AutoDetermineAudioQualityUseCase> {
  private final Provider<NetworkManager> networkManagerProvider;

  public AutoDetermineAudioQualityUseCase_Factory(Provider<NetworkManager> networkManagerProvider) {
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public AutoDetermineAudioQualityUseCase get() {
    // The NetworkManager is fetched here, not in the constructor. The provider's own binding
    // therefore decides whether several use cases share one NetworkManager.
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
