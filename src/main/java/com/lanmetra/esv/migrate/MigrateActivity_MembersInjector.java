/*
 * Fills the dbClient and apiManager fields of MigrateActivity from two providers. injectMembers
 * resolves each provider once per call and writes the result straight into its field. For the
 * static setters to compile, those fields must stay non-private and keep these names.
 */
package com.lanmetra.esv.migrate;

import com.lanmetra.esv.dbclient.DatabaseClient;
import com.lanmetra.esv.sync.ApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MigrateActivity_MembersInjector implements MembersInjector<MigrateActivity> {
  private final Provider<DatabaseClient> dbClientProvider;

  private final Provider<ApiManager> apiManagerProvider;

  public MigrateActivity_MembersInjector(Provider<DatabaseClient> dbClientProvider,
      Provider<ApiManager> apiManagerProvider) {
    this.dbClientProvider = dbClientProvider;
    this.apiManagerProvider = apiManagerProvider;
  }

  public static MembersInjector<MigrateActivity> create(Provider<DatabaseClient> dbClientProvider,
      Provider<ApiManager> apiManagerProvider) {
    return new MigrateActivity_MembersInjector(dbClientProvider, apiManagerProvider);
  }

  @Override
  public void injectMembers(MigrateActivity instance) {
    // The fields are set in this order, database client first; if the API manager provider throws,
    // apiManager is left unset.
    injectDbClient(instance, dbClientProvider.get());
    injectApiManager(instance, apiManagerProvider.get());
  }

  public static void injectDbClient(MigrateActivity instance, DatabaseClient dbClient) {
    instance.dbClient = dbClient;
  }

  public static void injectApiManager(MigrateActivity instance, ApiManager apiManager) {
    instance.apiManager = apiManager;
  }
}
