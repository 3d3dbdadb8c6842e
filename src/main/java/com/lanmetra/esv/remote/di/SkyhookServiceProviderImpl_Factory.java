/*
 * Builds SkyhookServiceProviderImpl objects through their constructor from three providers: the
 * logged-in check, the local user data source and the download progress observer. It takes the
 * same three dependencies as RemoteModule's Skyhook service provider binding but constructs the
 * implementation itself instead of asking a module. A constructor call cannot return null, so no
 * null check is applied.
 */
package com.lanmetra.esv.remote.di;

import com.lanmetra.esv.remote.DownloadProgressObserver;
import com.lanmetra.esv.user.data.UserLocalDataSource;
import com.lanmetra.esv.user.domain.interactor.IsLoggedInUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SkyhookServiceProviderImpl_Factory implements Factory<SkyhookServiceProviderImpl> {
  private final Provider<IsLoggedInUseCase> isLoggedInProvider;

  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  private final Provider<DownloadProgressObserver> downloadProgressObserverProvider;

  public SkyhookServiceProviderImpl_Factory(Provider<IsLoggedInUseCase> isLoggedInProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<DownloadProgressObserver> downloadProgressObserverProvider) {
    this.isLoggedInProvider = isLoggedInProvider;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
    this.downloadProgressObserverProvider = downloadProgressObserverProvider;
  }

  @Override
  public SkyhookServiceProviderImpl get() {
    // Resolves the three providers in constructor order and builds a new instance on each call.
    return newInstance(isLoggedInProvider.get(), userLocalDataSourceProvider.get(), downloadProgressObserverProvider.get());
  }

  public static SkyhookServiceProviderImpl_Factory create(
      Provider<IsLoggedInUseCase> isLoggedInProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<DownloadProgressObserver> downloadProgressObserverProvider) {
    return new SkyhookServiceProviderImpl_Factory(isLoggedInProvider, userLocalDataSourceProvider, downloadProgressObserverProvider);
  }

  /**
   * The third parameter is named observableProgressListener but typed DownloadProgressObserver; it
   * is passed to the constructor unchanged.
   */
  public static SkyhookServiceProviderImpl newInstance(IsLoggedInUseCase isLoggedIn,
      UserLocalDataSource userLocalDataSource,
      DownloadProgressObserver observableProgressListener) {
    return new SkyhookServiceProviderImpl(isLoggedIn, userLocalDataSource, observableProgressListener);
  }
}
