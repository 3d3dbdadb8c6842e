/*
 * Builds GetAudioVoiceCountUseCase for Dagger. The AudioVoicesRepository provider stored by create
 * is resolved in get, and newInstance passes the repository to the use case constructor.
 */
package com.lanmetra.esv.audio.domain.interactor.voices;

import com.lanmetra.esv.audio.data.voices.AudioVoicesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAudioVoiceCountUseCase_Factory implements Factory<GetAudioVoiceCountUseCase> {
  private final Provider<AudioVoicesRepository> repoProvider;

  public GetAudioVoiceCountUseCase_Factory(Provider<AudioVoicesRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetAudioVoiceCountUseCase get() {
    // The repository is looked up on every call. Sharing across use case instances comes from the
    // provider's scope, not from this factory.
    return newInstance(repoProvider.get());
  }

  public static GetAudioVoiceCountUseCase_Factory create(
      Provider<AudioVoicesRepository> repoProvider) {
    return new GetAudioVoiceCountUseCase_Factory(repoProvider);
  }

  public static GetAudioVoiceCountUseCase newInstance(AudioVoicesRepository repo) {
    return new GetAudioVoiceCountUseCase(repo);
  }
}
