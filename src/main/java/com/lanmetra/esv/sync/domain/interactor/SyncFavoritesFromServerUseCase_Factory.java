/*
 * Builds a SyncFavoritesFromServerUseCase from four providers: a database client, an API
 * configuration, a logged-in check use case and a user auth key use case. get() takes one value
 * from each provider and passes them to newInstance, which calls the use case constructor.
 * create() is a static alternative to the constructor. The four dependencies appear in the same
 * order in every method, so changing that order means editing all of them together.
 */
package com.lanmetra.esv.sync.domain.interactor;

import com.lanmetra.esv.dbclient.DatabaseClient;
import com.lanmetra.esv.sync.di.ApiConfig;
import com.lanmetra.esv.user.domain.interactor.GetUserAuthKeyUseCase;
import com.lanmetra.esv.user.domain.interactor.IsLoggedInUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncFavoritesFromServerUseCase_Factory implements Factory<SyncFavoritesFromServerUseCase> {
  private final Provider<DatabaseClient> dbClientProvider;

  private final Provider<ApiConfig> apiConfigProvider;

  private final Provider<IsLoggedInUseCase> isLoggedInProvider;

  private final Provider<GetUserAuthKeyUseCase> getUserAuthKeyProvider;

  public SyncFavoritesFromServerUseCase_Factory(Provider<DatabaseClient> dbClientProvider,
      Provider<ApiConfig> apiConfigProvider, Provider<IsLoggedInUseCase> isLoggedInProvider,
      Provider<GetUserAuthKeyUseCase> getUserAuthKeyProvider) {
    this.dbClientProvider = dbClientProvider;
    this.apiConfigProvider = apiConfigProvider;
    this.isLoggedInProvider = isLoggedInProvider;
    this.getUserAuthKeyProvider = getUserAuthKeyProvider;
  }

  @Override
  public SyncFavoritesFromServerUseCase get() {
    // Providers are queried left to right, from the database client to the auth key use case. If
    // one throws, the rest are skipped and no use case is built.
    return newInstance(dbClientProvider.get(), apiConfigProvider.get(), isLoggedInProvider.get(), getUserAuthKeyProvider.get());
  }

  public static SyncFavoritesFromServerUseCase_Factory create(
      Provider<DatabaseClient> dbClientProvider, Provider<ApiConfig> apiConfigProvider,
      Provider<IsLoggedInUseCase> isLoggedInProvider,
      Provider<GetUserAuthKeyUseCase> getUserAuthKeyProvider) {
    return new SyncFavoritesFromServerUseCase_Factory(dbClientProvider, apiConfigProvider, isLoggedInProvider, getUserAuthKeyProvider);
  }

  public static SyncFavoritesFromServerUseCase newInstance(DatabaseClient dbClient,
      ApiConfig apiConfig, IsLoggedInUseCase isLoggedInUseCase,
      GetUserAuthKeyUseCase getUserAuthKeyUseCase) {
    return new SyncFavoritesFromServerUseCase(dbClient, apiConfig, isLoggedInUseCase, getUserAuthKeyUseCase);
  }
}
