/*
 * Fills the dbClient and apiManager fields of MigrateLocallyActivity from two providers, in the
 * same way as the MigrateActivity injector. injectMembers resolves each provider once per call and
 * assigns the result directly. For that to work, the target fields must remain accessible within
 * this package under these names.
 */
package com.lanmetra.esv.migrate;

import com.lanmetra.esv.dbclient.DatabaseClient;
import com.lanmetra.esv.sync.ApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MigrateLocallyActivity_MembersInjector implements MembersInjector<MigrateLocallyActivity> {
  private final Provider<DatabaseClient> dbClientProvider;

  private final Provider<ApiManager> apiManagerProvider;

  public MigrateLocallyActivity_MembersInjector(Provider<DatabaseClient> dbClientProvider,
      Provider<ApiManager> apiManagerProvider) {
    this.dbClientProvider = dbClientProvider;
    this.apiManagerProvider = apiManagerProvider;
  }

  public static MembersInjector<MigrateLocallyActivity> create(
      Provider<DatabaseClient> dbClientProvider, Provider<ApiManager> apiManagerProvider) {
    return new MigrateLocallyActivity_MembersInjector(dbClientProvider, apiManagerProvider);
  }

  @Override
  public void injectMembers(MigrateLocallyActivity instance) {
    // The database client is set first; if the API manager provider throws, the activity is left
    // with dbClient set and apiManager unassigned.
    injectDbClient(instance, dbClientProvider.get());
    injectApiManager(instance, apiManagerProvider.get());
  }

  public static void injectDbClient(MigrateLocallyActivity instance, DatabaseClient dbClient) {
    instance.dbClient = dbClient;
  }

  public static void injectApiManager(MigrateLocallyActivity instance, ApiManager apiManager) {
    instance.apiManager = apiManager;
  }
}
