/*
 * Builds a SyncNotesFromServerUseCase from four providers: a database client, an API
 * configuration, a logged-in check use case and a user auth key use case. get() takes one value
 * from each provider and passes them to newInstance, which calls the use case constructor.
 * create() is a static alternative to the constructor. The dependency order is the same in the
 * constructor, create, get and newInstance, so it must be kept in step across them.
 */
package com.lanmetra.esv.sync.domain.interactor;

import com.lanmetra.esv.dbclient.DatabaseClient;
import com.lanmetra.esv.sync.di.ApiConfig;
import com.lanmetra.esv.user.domain.interactor.GetUserAuthKeyUseCase;
import com.lanmetra.esv.user.domain.interactor.IsLoggedInUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncNotesFromServerUseCase_Factory implements Factory<SyncNotesFromServerUseCase> {
  private final Provider<DatabaseClient> dbClientProvider;

  private final Provider<ApiConfig> apiConfigProvider;

  private final Provider<IsLoggedInUseCase> isLoggedInProvider;

  private final Provider<GetUserAuthKeyUseCase> getUserAuthKeyProvider;

  public SyncNotesFromServerUseCase_Factory(Provider<DatabaseClient> dbClientProvider,
      Provider<ApiConfig> apiConfigProvider, Provider<IsLoggedInUseCase> isLoggedInProvider,
      Provider<GetUserAuthKeyUseCase> getUserAuthKeyProvider) {
    this.dbClientProvider = dbClientProvider;
    this.apiConfigProvider = apiConfigProvider;
    this.isLoggedInProvider = isLoggedInProvider;
    this.getUserAuthKeyProvider = getUserAuthKeyProvider;
  }

  @Override
  public SyncNotesFromServerUseCase get() {
    // Providers are queried left to right. If one throws, the later ones are not called and no use
    // case is built.
    return newInstance(dbClientProvider.get(), apiConfigProvider.get(), isLoggedInProvider.get(), getUserAuthKeyProvider.get());
  }

  public static SyncNotesFromServerUseCase_Factory create(
      Provider<DatabaseClient> dbClientProvider, Provider<ApiConfig> apiConfigProvider,
      Provider<IsLoggedInUseCase> isLoggedInProvider,
      Provider<GetUserAuthKeyUseCase> getUserAuthKeyProvider) {
    return new SyncNotesFromServerUseCase_Factory(dbClientProvider, apiConfigProvider, isLoggedInProvider, getUserAuthKeyProvider);
  }

  public static SyncNotesFromServerUseCase newInstance(DatabaseClient dbClient,
      ApiConfig apiConfig, IsLoggedInUseCase isLoggedInUseCase,
      GetUserAuthKeyUseCase getUserAuthKeyUseCase) {
    return new SyncNotesFromServerUseCase(dbClient, apiConfig, isLoggedInUseCase, getUserAuthKeyUseCase);
  }
}
