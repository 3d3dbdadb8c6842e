/*
 * Creates GetAllMusicArtistFlowUseCase for Dagger from a MusicArtistRepository provider. create
 * stores the provider, and get pulls a repository from it on each call and passes it to
 * newInstance, which runs the use case constructor.
 */
package com.lanmetra.esv.audio.domain.interactor.artists;

import com.lanmetra.esv.audio.data.music.MusicArtistRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllMusicArtistFlowUseCase_Factory implements Factory<GetAllMusicArtistFlowUseCase> {
  private final Provider<MusicArtistRepository> repoProvider;

  public GetAllMusicArtistFlowUseCase_Factory(Provider<MusicArtistRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetAllMusicArtistFlowUseCase get() {
    // The repository is looked up again on every call. Whether callers share one repository is
    // decided by the provider's scope, not by this factory.
    return newInstance(repoProvider.get());
  }

  public static GetAllMusicArtistFlowUseCase_Factory create(
      Provider<MusicArtistRepository> repoProvider) {
    return new GetAllMusicArtistFlowUseCase_Factory(repoProvider);
  }

  public static GetAllMusicArtistFlowUseCase newInstance(MusicArtistRepository repo) {
    return new GetAllMusicArtistFlowUseCase(repo);
  }
}
