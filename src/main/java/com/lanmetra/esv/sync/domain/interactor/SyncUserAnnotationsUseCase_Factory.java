/*
 * Builds a SyncUserAnnotationsUseCase from five providers: a dirty-annotations use case, the
 * from-server annotations sync use case, a database client, an ApiManager and a Context. get()
 * takes one value from each provider and passes them to newInstance, which calls the use case
 * constructor. create() is a static alternative to the constructor. GetDirtyAnnotationsUseCase and
 * SyncUserAnnotationsFromServerUseCase both have factories in this package, so building this use
 * case depends on them being resolvable first.
 */
package com.lanmetra.esv.sync.domain.interactor;

import android.content.Context;

import com.lanmetra.esv.dbclient.DatabaseClient;
import com.lanmetra.esv.sync.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncUserAnnotationsUseCase_Factory implements Factory<SyncUserAnnotationsUseCase> {
  private final Provider<GetDirtyAnnotationsUseCase> getDirtyAnnotationsProvider;

  private final Provider<SyncUserAnnotationsFromServerUseCase> syncAnnotationsFromServerProvider;

  private final Provider<DatabaseClient> dbClientProvider;

  private final Provider<ApiManager> apiManagerProvider;

  /**
   * Supplies the Context that newInstance passes as appContext, the last constructor argument.
   */
  private final Provider<Context> appContextProvider;

  public SyncUserAnnotationsUseCase_Factory(
      Provider<GetDirtyAnnotationsUseCase> getDirtyAnnotationsProvider,
      Provider<SyncUserAnnotationsFromServerUseCase> syncAnnotationsFromServerProvider,
      Provider<DatabaseClient> dbClientProvider, Provider<ApiManager> apiManagerProvider,
      Provider<Context> appContextProvider) {
    this.getDirtyAnnotationsProvider = getDirtyAnnotationsProvider;
    this.syncAnnotationsFromServerProvider = syncAnnotationsFromServerProvider;
    this.dbClientProvider = dbClientProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public SyncUserAnnotationsUseCase get() {
    // The five providers are queried left to right. A throwing provider stops the later fetches,
    // and no use case is built.
    return newInstance(getDirtyAnnotationsProvider.get(), syncAnnotationsFromServerProvider.get(), dbClientProvider.get(), apiManagerProvider.get(), appContextProvider.get());
  }

  public static SyncUserAnnotationsUseCase_Factory create(
      Provider<GetDirtyAnnotationsUseCase> getDirtyAnnotationsProvider,
      Provider<SyncUserAnnotationsFromServerUseCase> syncAnnotationsFromServerProvider,
      Provider<DatabaseClient> dbClientProvider, Provider<ApiManager> apiManagerProvider,
      Provider<Context> appContextProvider) {
    return new SyncUserAnnotationsUseCase_Factory(getDirtyAnnotationsProvider, syncAnnotationsFromServerProvider, dbClientProvider, apiManagerProvider, appContextProvider);
  }

  /**
   * Static, so a caller holding all five dependencies can construct the use case directly, without
   * providers.
   */
  public static SyncUserAnnotationsUseCase newInstance(
      GetDirtyAnnotationsUseCase getDirtyAnnotationsUseCase,
      SyncUserAnnotationsFromServerUseCase syncAnnotationsFromServerUseCase,
      DatabaseClient dbClient, ApiManager apiManager, Context appContext) {
    return new SyncUserAnnotationsUseCase(getDirtyAnnotationsUseCase, syncAnnotationsFromServerUseCase, dbClient, apiManager, appContext);
  }
}
