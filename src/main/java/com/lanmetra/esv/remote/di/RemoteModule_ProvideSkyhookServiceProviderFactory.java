/*
 * Exposes RemoteModule's SkyhookServiceProvider binding, which most of the other RemoteModule
 * factories here take through a provider. It holds the module plus providers for the logged-in
 * check, the local user data source and the download progress observer. get() resolves all three
 * before the module builds the result.
 */
package com.lanmetra.esv.remote.di;

import com.lanmetra.esv.remote.DownloadProgressObserver;
import com.lanmetra.esv.user.data.UserLocalDataSource;
import com.lanmetra.esv.user.domain.interactor.IsLoggedInUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteModule_ProvideSkyhookServiceProviderFactory implements Factory<SkyhookServiceProvider> {
  private final RemoteModule module;

  private final Provider<IsLoggedInUseCase> isLoggedInProvider;

  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  /**
   * Same type that RemoteModule's progress-listener factory supplies; whether one object is shared
   * depends on how this provider is bound.
   */
  private final Provider<DownloadProgressObserver> downloadProgressObserverProvider;

  public RemoteModule_ProvideSkyhookServiceProviderFactory(RemoteModule module,
      Provider<IsLoggedInUseCase> isLoggedInProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<DownloadProgressObserver> downloadProgressObserverProvider) {
    this.module = module;
    this.isLoggedInProvider = isLoggedInProvider;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
    this.downloadProgressObserverProvider = downloadProgressObserverProvider;
  }

  @Override
  public SkyhookServiceProvider get() {
    // Resolves the logged-in check, the user data source and the observer in that order; the third
    // becomes the module method's observableProgressListener argument.
    return provideSkyhookServiceProvider(module, isLoggedInProvider.get(), userLocalDataSourceProvider.get(), downloadProgressObserverProvider.get());
  }

  public static RemoteModule_ProvideSkyhookServiceProviderFactory create(RemoteModule module,
      Provider<IsLoggedInUseCase> isLoggedInProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<DownloadProgressObserver> downloadProgressObserverProvider) {
    return new RemoteModule_ProvideSkyhookServiceProviderFactory(module, isLoggedInProvider, userLocalDataSourceProvider, downloadProgressObserverProvider);
  }

  public static SkyhookServiceProvider provideSkyhookServiceProvider(RemoteModule instance,
      IsLoggedInUseCase isLoggedIn, UserLocalDataSource userLocalDataSource,
      DownloadProgressObserver observableProgressListener) {
    // Rejects a null service provider with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSkyhookServiceProvider(isLoggedIn, userLocalDataSource, observableProgressListener));
  }
}
