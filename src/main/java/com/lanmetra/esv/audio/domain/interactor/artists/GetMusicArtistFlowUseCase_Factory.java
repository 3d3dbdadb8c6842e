/*
 * Supplies GetMusicArtistFlowUseCase to Dagger. The stored repository provider is resolved in get,
 * and the result is passed to newInstance, which calls the use case's one-argument constructor.
 */
package com.lanmetra.esv.audio.domain.interactor.artists;

import com.lanmetra.esv.audio.data.music.MusicArtistRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMusicArtistFlowUseCase_Factory implements Factory<GetMusicArtistFlowUseCase> {
  private final Provider<MusicArtistRepository> repoProvider;

  public GetMusicArtistFlowUseCase_Factory(Provider<MusicArtistRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetMusicArtistFlowUseCase get() {
    return newInstance(repoProvider.get());
  }

  public static GetMusicArtistFlowUseCase_Factory create(
      Provider<MusicArtistRepository> repoProvider) {
    return new GetMusicArtistFlowUseCase_Factory(repoProvider);
  }

  /**
   * It is static, so a caller that already has a repository can build the use case directly,
   * without a provider.
   */
  public static GetMusicArtistFlowUseCase newInstance(MusicArtistRepository repo) {
    return new GetMusicArtistFlowUseCase(repo);
  }
}
