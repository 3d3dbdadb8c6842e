/*
 * Creates SyncHomeVerseUseCase objects from four providers: a logged-in check, a home-verse
 * getter, a home-verse setter and a remote home-verse data source. The data source comes from the
 * data layer, while the other three are domain use cases. Providers are stored at construction and
 * resolved only when get runs, and get then delegates to newInstance to call the use case
 * constructor.
 */
package com.lanmetra.esv.sync.domain.interactor;

import com.lanmetra.esv.home.data.HomeVerseRemoteDataSource;
import com.lanmetra.esv.home.domain.interactor.GetHomeVerseUseCase;
import com.lanmetra.esv.home.domain.interactor.SetHomeVerseUseCase;
import com.lanmetra.esv.user.domain.interactor.IsLoggedInUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncHomeVerseUseCase_Factory implements Factory<SyncHomeVerseUseCase> {
  private final Provider<IsLoggedInUseCase> isLoggedInProvider;

  private final Provider<GetHomeVerseUseCase> getHomeVerseProvider;

  private final Provider<SetHomeVerseUseCase> setHomeVerseProvider;

  private final Provider<HomeVerseRemoteDataSource> remoteSourceProvider;

  /**
   * Assigns the providers as given. With no null checks, a null provider only fails with a
   * NullPointerException during get.
   */
  public SyncHomeVerseUseCase_Factory(Provider<IsLoggedInUseCase> isLoggedInProvider,
      Provider<GetHomeVerseUseCase> getHomeVerseProvider,
      Provider<SetHomeVerseUseCase> setHomeVerseProvider,
      Provider<HomeVerseRemoteDataSource> remoteSourceProvider) {
    this.isLoggedInProvider = isLoggedInProvider;
    this.getHomeVerseProvider = getHomeVerseProvider;
    this.setHomeVerseProvider = setHomeVerseProvider;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public SyncHomeVerseUseCase get() {
    // Resolves the providers left to right, starting with the logged-in check and ending with the
    // remote source, and returns a new use case on each call.
    return newInstance(isLoggedInProvider.get(), getHomeVerseProvider.get(), setHomeVerseProvider.get(), remoteSourceProvider.get());
  }

  public static SyncHomeVerseUseCase_Factory create(
      Provider<IsLoggedInUseCase> isLoggedInProvider,
      Provider<GetHomeVerseUseCase> getHomeVerseProvider,
      Provider<SetHomeVerseUseCase> setHomeVerseProvider,
      Provider<HomeVerseRemoteDataSource> remoteSourceProvider) {
    // Static equivalent of the constructor, which resolves no provider.
    return new SyncHomeVerseUseCase_Factory(isLoggedInProvider, getHomeVerseProvider, setHomeVerseProvider, remoteSourceProvider);
  }

  /**
   * Takes ready instances in constructor order, so the data source can be supplied directly
   * without a provider.
   */
  public static SyncHomeVerseUseCase newInstance(IsLoggedInUseCase iliuc,
      GetHomeVerseUseCase ghvuc, SetHomeVerseUseCase shvuc, HomeVerseRemoteDataSource source) {
    return new SyncHomeVerseUseCase(iliuc, ghvuc, shvuc, source);
  }
}
