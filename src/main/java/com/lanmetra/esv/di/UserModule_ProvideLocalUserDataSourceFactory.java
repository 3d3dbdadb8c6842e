/*
 * Supplies a UserLocalDataSource by passing a DatabaseClient, an ApiManager and the application
 * Context to UserModule.provideLocalUserDataSource. The three providers are held as fields and
 * resolved only when get() runs, so the factory can be wired before those objects exist. The
 * static provideLocalUserDataSource lets a caller that already holds all three objects skip the
 * providers and still get the null check.
 */
package com.lanmetra.esv.di;

import android.content.Context;

import com.lanmetra.esv.dbclient.DatabaseClient;
import com.lanmetra.esv.sync.ApiManager;
import com.lanmetra.esv.user.data.UserLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideLocalUserDataSourceFactory implements Factory<UserLocalDataSource> {
  private final UserModule module;

  private final Provider<DatabaseClient> dbClientProvider;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<Context> appContextProvider;

  public UserModule_ProvideLocalUserDataSourceFactory(UserModule module,
      Provider<DatabaseClient> dbClientProvider, Provider<ApiManager> apiManagerProvider,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.dbClientProvider = dbClientProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public UserLocalDataSource get() {
    // Providers are resolved left to right: database client, then API manager, then context. A
    // provider that throws stops the later ones from being called.
    return provideLocalUserDataSource(module, dbClientProvider.get(), apiManagerProvider.get(), appContextProvider.get());
  }

  public static UserModule_ProvideLocalUserDataSourceFactory create(UserModule module,
      Provider<DatabaseClient> dbClientProvider, Provider<ApiManager> apiManagerProvider,
      Provider<Context> appContextProvider) {
    return new UserModule_ProvideLocalUserDataSourceFactory(module, dbClientProvider, apiManagerProvider, appContextProvider);
  }

  public static UserLocalDataSource provideLocalUserDataSource(UserModule instance,
      DatabaseClient dbClient, ApiManager apiManager, Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalUserDataSource(dbClient, apiManager, appContext));
  }
}
