/*
 * Builds GetAudioVoicesUseCase for Dagger. create keeps an AudioVoicesRepository provider, and get
 * resolves it and constructs the use case through newInstance.
 */
package com.lanmetra.esv.audio.domain.interactor.voices;

import com.lanmetra.esv.audio.data.voices.AudioVoicesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAudioVoicesUseCase_Factory implements Factory<GetAudioVoicesUseCase> {
  private final Provider<AudioVoicesRepository> repoProvider;

  public GetAudioVoicesUseCase_Factory(Provider<AudioVoicesRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetAudioVoicesUseCase get() {
    // Each call returns a new use case. The repository it wraps is whatever the provider returns
    // on that call.
    return newInstance(repoProvider.get());
  }

  public static GetAudioVoicesUseCase_Factory create(Provider<AudioVoicesRepository> repoProvider) {
    return new GetAudioVoicesUseCase_Factory(repoProvider);
  }

  public static GetAudioVoicesUseCase newInstance(AudioVoicesRepository repo) {
    return new GetAudioVoicesUseCase(repo);
  }
}
