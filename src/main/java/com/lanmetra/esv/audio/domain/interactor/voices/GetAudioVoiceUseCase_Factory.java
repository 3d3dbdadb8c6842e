/*
 * Creates GetAudioVoiceUseCase for Dagger. The stored repository provider is resolved on each get
 * call, and the repository is passed through newInstance into the use case constructor.
 */
package com.lanmetra.esv.audio.domain.interactor.voices;

import com.lanmetra.esv.audio.data.voices.AudioVoicesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAudioVoiceUseCase_Factory implements Factory<GetAudioVoiceUseCase> {
  /**
   * The provider is kept rather than a repository, so the repository is resolved at get time and
   * not when the factory is built.
   */
  private final Provider<AudioVoicesRepository> repoProvider;

  public GetAudioVoiceUseCase_Factory(Provider<AudioVoicesRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetAudioVoiceUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static GetAudioVoiceUseCase_Factory create(
      Provider<AudioVoicesRepository> repoProvider) {
    return new GetAudioVoiceUseCase_Factory(repoProvider);
  }

  public static GetAudioVoiceUseCase newInstance(AudioVoicesRepository repo) {
    return new GetAudioVoiceUseCase(repo);
  }
}
