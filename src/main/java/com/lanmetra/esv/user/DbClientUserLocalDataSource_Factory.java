/*
 * Builds DbClientUserLocalDataSource objects from a database client, an API manager and an
 * application Context. get() takes one value from each stored Provider and hands them to
 * newInstance, which calls the constructor with the arguments in that order. create only stores
 * the providers.
 */
package com.lanmetra.esv.user;

import android.content.Context;

import com.lanmetra.esv.dbclient.DatabaseClient;
import com.lanmetra.esv.sync.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbClientUserLocalDataSource_Factory implements Factory<DbClientUserLocalDataSource> {
  private final Provider<DatabaseClient> dbClientProvider;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<Context> appContextProvider;

  public DbClientUserLocalDataSource_Factory(Provider<DatabaseClient> dbClientProvider,
      Provider<ApiManager> apiManagerProvider, Provider<Context> appContextProvider) {
    this.dbClientProvider = dbClientProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.appContextProvider = appContextProvider;
  }

  /**
   * Nothing is cached: every call asks all three providers and returns a new instance. Sharing one
   * instance is left to the caller or to a scope.
   */
  @Override
  public DbClientUserLocalDataSource get() {
    return newInstance(dbClientProvider.get(), apiManagerProvider.get(), appContextProvider.get());
  }

  public static DbClientUserLocalDataSource_Factory create(
      Provider<DatabaseClient> dbClientProvider, Provider<ApiManager> apiManagerProvider,
      Provider<Context> appContextProvider) {
    return new DbClientUserLocalDataSource_Factory(dbClientProvider, apiManagerProvider, appContextProvider);
  }

  public static DbClientUserLocalDataSource newInstance(DatabaseClient dbClient,
      ApiManager apiManager, Context appContext) {
    return new DbClientUserLocalDataSource(dbClient, apiManager, appContext);
  }
}
