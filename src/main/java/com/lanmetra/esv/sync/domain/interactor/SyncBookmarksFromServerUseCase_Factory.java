/*
 * Builds a SyncBookmarksFromServerUseCase from four providers: a database client, an API
 * configuration, a logged-in check use case and a user auth key use case. get() asks every
 * provider for a value and passes the four to newInstance, which calls the use case constructor.
 * create() is a static alternative to the constructor. The constructor, create, get and
 * newInstance all list the dependencies in the same order, so reordering one needs matching
 * changes in the others.
 */
package com.lanmetra.esv.sync.domain.interactor;

import com.lanmetra.esv.dbclient.DatabaseClient;
import com.lanmetra.esv.sync.di.ApiConfig;
import com.lanmetra.esv.user.domain.interactor.GetUserAuthKeyUseCase;
import com.lanmetra.esv.user.domain.interactor.IsLoggedInUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncBookmarksFromServerUseCase_Factory implements Factory<SyncBookmarksFromServerUseCase> {
  private final Provider<DatabaseClient> dbClientProvider;

  private final Provider<ApiConfig> apiConfigProvider;

  private final Provider<IsLoggedInUseCase> isLoggedInProvider;

  private final Provider<GetUserAuthKeyUseCase> getUserAuthKeyProvider;

  public SyncBookmarksFromServerUseCase_Factory(Provider<DatabaseClient> dbClientProvider,
      Provider<ApiConfig> apiConfigProvider, Provider<IsLoggedInUseCase> isLoggedInProvider,
      Provider<GetUserAuthKeyUseCase> getUserAuthKeyProvider) {
    this.dbClientProvider = dbClientProvider;
    this.apiConfigProvider = apiConfigProvider;
    this.isLoggedInProvider = isLoggedInProvider;
    this.getUserAuthKeyProvider = getUserAuthKeyProvider;
  }

  @Override
  public SyncBookmarksFromServerUseCase get() {
    // Arguments are evaluated left to right, so the database client is fetched first. A provider
    // that throws stops the later fetches, and no use case is built.
    return newInstance(dbClientProvider.get(), apiConfigProvider.get(), isLoggedInProvider.get(), getUserAuthKeyProvider.get());
  }

  public static SyncBookmarksFromServerUseCase_Factory create(
      Provider<DatabaseClient> dbClientProvider, Provider<ApiConfig> apiConfigProvider,
      Provider<IsLoggedInUseCase> isLoggedInProvider,
      Provider<GetUserAuthKeyUseCase> getUserAuthKeyProvider) {
    return new SyncBookmarksFromServerUseCase_Factory(dbClientProvider, apiConfigProvider, isLoggedInProvider, getUserAuthKeyProvider);
  }

  public static SyncBookmarksFromServerUseCase newInstance(DatabaseClient dbClient,
      ApiConfig apiConfig, IsLoggedInUseCase isLoggedInUseCase,
      GetUserAuthKeyUseCase getUserAuthKeyUseCase) {
    return new SyncBookmarksFromServerUseCase(dbClient, apiConfig, isLoggedInUseCase, getUserAuthKeyUseCase);
  }
}
