/*
 * Builds GetFeaturedPlaylistsUseCase on top of another use case, GetPlaylistsInGroupUseCase,
 * rather than on a repository. Each get first resolves that use case from its provider, so that
 * provider must itself be able to build it, and then wraps the result through newInstance.
 */
package com.lanmetra.esv.playlists.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFeaturedPlaylistsUseCase_Factory implements Factory<GetFeaturedPlaylistsUseCase> {
  private final Provider<GetPlaylistsInGroupUseCase> getPlaylistsInGroupProvider;

  public GetFeaturedPlaylistsUseCase_Factory(
      Provider<GetPlaylistsInGroupUseCase> getPlaylistsInGroupProvider) {
    this.getPlaylistsInGroupProvider = getPlaylistsInGroupProvider;
  }

  @Override
  public GetFeaturedPlaylistsUseCase get() {
    // A failure in the inner provider surfaces here, before the featured use case is constructed.
    return newInstance(getPlaylistsInGroupProvider.get());
  }

  public static GetFeaturedPlaylistsUseCase_Factory create(
      Provider<GetPlaylistsInGroupUseCase> getPlaylistsInGroupProvider) {
    return new GetFeaturedPlaylistsUseCase_Factory(getPlaylistsInGroupProvider);
  }

  public static GetFeaturedPlaylistsUseCase newInstance(
      GetPlaylistsInGroupUseCase getPlaylistsInGroup) {
    return new GetFeaturedPlaylistsUseCase(getPlaylistsInGroup);
  }
}
