/*
 * Creates GetContentForLibraryItemUseCase objects for dependency injection from a
 * LibraryRepository and two other use cases, NeedsRealmLibraryDataMigrationUseCase and
 * GetLibraryContentFromRealmUseCase. Each dependency is held as a Provider and resolved only in
 * get, so this factory sits above those two use cases in the dependency graph.
 */
package com.lanmetra.esv.library.domain.interactor;

import com.lanmetra.esv.library.data.LibraryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetContentForLibraryItemUseCase_Factory implements Factory<GetContentForLibraryItemUseCase> {
  private final Provider<LibraryRepository> libraryRepoProvider;

  private final Provider<NeedsRealmLibraryDataMigrationUseCase> needsRealmLibraryDataMigrationProvider;

  private final Provider<GetLibraryContentFromRealmUseCase> getLibraryContentFromRealmProvider;

  public GetContentForLibraryItemUseCase_Factory(Provider<LibraryRepository> libraryRepoProvider,
      Provider<NeedsRealmLibraryDataMigrationUseCase> needsRealmLibraryDataMigrationProvider,
      Provider<GetLibraryContentFromRealmUseCase> getLibraryContentFromRealmProvider) {
    this.libraryRepoProvider = libraryRepoProvider;
    this.needsRealmLibraryDataMigrationProvider = needsRealmLibraryDataMigrationProvider;
    this.getLibraryContentFromRealmProvider = getLibraryContentFromRealmProvider;
  }

  @Override
  public GetContentForLibraryItemUseCase get() {
    // The providers are read in constructor order (repository, migration check, realm content),
    // and a new use case results each time.
    return newInstance(libraryRepoProvider.get(), needsRealmLibraryDataMigrationProvider.get(), getLibraryContentFromRealmProvider.get());
  }

  public static GetContentForLibraryItemUseCase_Factory create(
      Provider<LibraryRepository> libraryRepoProvider,
      Provider<NeedsRealmLibraryDataMigrationUseCase> needsRealmLibraryDataMigrationProvider,
      Provider<GetLibraryContentFromRealmUseCase> getLibraryContentFromRealmProvider) {
    // The arguments are forwarded unchanged, in the same order, to the constructor.
    return new GetContentForLibraryItemUseCase_Factory(libraryRepoProvider, needsRealmLibraryDataMigrationProvider, getLibraryContentFromRealmProvider);
  }

  /**
   * Builds the use case directly when all three dependencies are already resolved; get routes
   * through here.
   */
  public static GetContentForLibraryItemUseCase newInstance(LibraryRepository libraryRepo,
      NeedsRealmLibraryDataMigrationUseCase needsRealmLibraryDataMigration,
      GetLibraryContentFromRealmUseCase getLibraryContentFromRealm) {
    return new GetContentForLibraryItemUseCase(libraryRepo, needsRealmLibraryDataMigration, getLibraryContentFromRealm);
  }
}
