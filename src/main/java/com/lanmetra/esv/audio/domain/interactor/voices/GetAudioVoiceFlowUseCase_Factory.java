/*
 * Provides GetAudioVoiceFlowUseCase to Dagger. get pulls an AudioVoicesRepository from the
 * provider kept since create and hands it to newInstance, which calls the single-argument
 * constructor.
 */
package com.lanmetra.esv.audio.domain.interactor.voices;

import com.lanmetra.esv.audio.data.voices.AudioVoicesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAudioVoiceFlowUseCase_Factory implements Factory<GetAudioVoiceFlowUseCase> {
  private final Provider<AudioVoicesRepository> repoProvider;

  public GetAudioVoiceFlowUseCase_Factory(Provider<AudioVoicesRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetAudioVoiceFlowUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static GetAudioVoiceFlowUseCase_Factory create(
      Provider<AudioVoicesRepository> repoProvider) {
    return new GetAudioVoiceFlowUseCase_Factory(repoProvider);
  }

  /**
   * It is static, so code that already holds a repository can build the use case without going
   * through a provider.
   */
  public static GetAudioVoiceFlowUseCase newInstance(AudioVoicesRepository repo) {
    return new GetAudioVoiceFlowUseCase(repo);
  }
}
