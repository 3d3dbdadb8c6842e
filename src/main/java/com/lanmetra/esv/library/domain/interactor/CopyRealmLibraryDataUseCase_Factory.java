/*
 * Builds CopyRealmLibraryDataUseCase objects for dependency injection from three dependencies: a
 * RealmHelper, a DatabaseClient and a LibraryRepository. Each is held as a Provider and resolved
 * only when get runs.
 */
package com.lanmetra.esv.library.domain.interactor;

import com.lanmetra.esv.dbclient.DatabaseClient;
import com.lanmetra.esv.library.data.LibraryRepository;
import com.lanmetra.esv.realm.RealmHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CopyRealmLibraryDataUseCase_Factory implements Factory<CopyRealmLibraryDataUseCase> {
  private final Provider<RealmHelper> realmHelperProvider;

  private final Provider<DatabaseClient> dbClientProvider;

  private final Provider<LibraryRepository> libraryRepoProvider;

  public CopyRealmLibraryDataUseCase_Factory(Provider<RealmHelper> realmHelperProvider,
      Provider<DatabaseClient> dbClientProvider,
      Provider<LibraryRepository> libraryRepoProvider) {
    this.realmHelperProvider = realmHelperProvider;
    this.dbClientProvider = dbClientProvider;
    this.libraryRepoProvider = libraryRepoProvider;
  }

  @Override
  public CopyRealmLibraryDataUseCase get() {
    // The providers are queried left to right in constructor-parameter order, and a new use case
    // is built on each call.
    return newInstance(realmHelperProvider.get(), dbClientProvider.get(), libraryRepoProvider.get());
  }

  public static CopyRealmLibraryDataUseCase_Factory create(
      Provider<RealmHelper> realmHelperProvider, Provider<DatabaseClient> dbClientProvider,
      Provider<LibraryRepository> libraryRepoProvider) {
    // Argument order must match the constructor: realm helper, database client, then library
    // repository.
    return new CopyRealmLibraryDataUseCase_Factory(realmHelperProvider, dbClientProvider, libraryRepoProvider);
  }

  /**
   * Bypasses the providers for callers that already hold all three objects.
   */
  public static CopyRealmLibraryDataUseCase newInstance(RealmHelper realmHelper,
      DatabaseClient dbClient, LibraryRepository libraryRepo) {
    return new CopyRealmLibraryDataUseCase(realmHelper, dbClient, libraryRepo);
  }
}
