/*
 * Supplies DeleteRealmLibraryDataUseCase to Dagger from two providers, so the use case is built
 * with both a RealmHelper and a DatabaseClient. get resolves the providers in that order and
 * passes the results to newInstance, which calls the constructor; create only wraps the two
 * providers.
 */
package com.lanmetra.esv.realmtoroom.domain;

import com.lanmetra.esv.dbclient.DatabaseClient;
import com.lanmetra.esv.realm.RealmHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteRealmLibraryDataUseCase_Factory implements Factory<DeleteRealmLibraryDataUseCase> {
  private final Provider<RealmHelper> realmHelperProvider;

  private final Provider<DatabaseClient> dbClientProvider;

  public DeleteRealmLibraryDataUseCase_Factory(Provider<RealmHelper> realmHelperProvider,
      Provider<DatabaseClient> dbClientProvider) {
    this.realmHelperProvider = realmHelperProvider;
    this.dbClientProvider = dbClientProvider;
  }

  @Override
  public DeleteRealmLibraryDataUseCase get() {
    return newInstance(realmHelperProvider.get(), dbClientProvider.get());
  }

  public static DeleteRealmLibraryDataUseCase_Factory create(Provider<RealmHelper> realmHelperProvider,
      Provider<DatabaseClient> dbClientProvider) {
    return new DeleteRealmLibraryDataUseCase_Factory(realmHelperProvider, dbClientProvider);
  }

  /**
   * Arguments go to the constructor in the same order, RealmHelper first, so reordering the
   * constructor needs matching changes here and in get.
   */
  public static DeleteRealmLibraryDataUseCase newInstance(RealmHelper realmHelper,
      DatabaseClient dbClient) {
    return new DeleteRealmLibraryDataUseCase(realmHelper, dbClient);
  }
}
