/*
 * Builds a SyncHighlightsFromServerUseCase from four providers: a database client, an API
 * configuration, a logged-in check use case and a user auth key use case. get() asks each provider
 * for a value and hands the four to newInstance, which calls the use case constructor. create() is
 * a static alternative to the constructor. Every method lists the dependencies in one fixed order,
 * so a reorder must be made in all four methods at once.
 */
package com.lanmetra.esv.sync.domain.interactor;

import com.lanmetra.esv.dbclient.DatabaseClient;
import com.lanmetra.esv.sync.di.ApiConfig;
import com.lanmetra.esv.user.domain.interactor.GetUserAuthKeyUseCase;
import com.lanmetra.esv.user.domain.interactor.IsLoggedInUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncHighlightsFromServerUseCase_Factory implements Factory<SyncHighlightsFromServerUseCase> {
  private final Provider<DatabaseClient> dbClientProvider;

  private final Provider<ApiConfig> apiConfigProvider;

  private final Provider<IsLoggedInUseCase> isLoggedInProvider;

  private final Provider<GetUserAuthKeyUseCase> getUserAuthKeyProvider;

  public SyncHighlightsFromServerUseCase_Factory(Provider<DatabaseClient> dbClientProvider,
      Provider<ApiConfig> apiConfigProvider, Provider<IsLoggedInUseCase> isLoggedInProvider,
      Provider<GetUserAuthKeyUseCase> getUserAuthKeyProvider) {
    this.dbClientProvider = dbClientProvider;
    this.apiConfigProvider = apiConfigProvider;
    this.isLoggedInProvider = isLoggedInProvider;
    this.getUserAuthKeyProvider = getUserAuthKeyProvider;
  }

  @Override
  public SyncHighlightsFromServerUseCase get() {
    // Java evaluates these calls left to right, so the database client comes first. An exception
    // from any provider stops the later ones, and no use case is returned.
    return newInstance(dbClientProvider.get(), apiConfigProvider.get(), isLoggedInProvider.get(), getUserAuthKeyProvider.get());
  }

  public static SyncHighlightsFromServerUseCase_Factory create(
      Provider<DatabaseClient> dbClientProvider, Provider<ApiConfig> apiConfigProvider,
      Provider<IsLoggedInUseCase> isLoggedInProvider,
      Provider<GetUserAuthKeyUseCase> getUserAuthKeyProvider) {
    return new SyncHighlightsFromServerUseCase_Factory(dbClientProvider, apiConfigProvider, isLoggedInProvider, getUserAuthKeyProvider);
  }

  public static SyncHighlightsFromServerUseCase newInstance(DatabaseClient dbClient,
      ApiConfig apiConfig, IsLoggedInUseCase isLoggedInUseCase,
      GetUserAuthKeyUseCase getUserAuthKeyUseCase) {
    return new SyncHighlightsFromServerUseCase(dbClient, apiConfig, isLoggedInUseCase, getUserAuthKeyUseCase);
  }
}
