/*
 * Supplies LoadLibraryUseCase objects for dependency injection, passing each one a
 * LibraryRepository resolved from a Provider when get is called.
 */
package com.lanmetra.esv.library.domain.interactor;

import com.lanmetra.esv.library.data.LibraryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadLibraryUseCase_Factory implements Factory<LoadLibraryUseCase> {
  private final Provider<LibraryRepository> libraryRepoProvider;

  public LoadLibraryUseCase_Factory(Provider<LibraryRepository> libraryRepoProvider) {
    this.libraryRepoProvider = libraryRepoProvider;
  }

  @Override
  public LoadLibraryUseCase get() {
    // No instance is kept; every call builds a new use case.
    return newInstance(libraryRepoProvider.get());
  }

  public static LoadLibraryUseCase_Factory create(Provider<LibraryRepository> libraryRepoProvider) {
    return new LoadLibraryUseCase_Factory(libraryRepoProvider);
  }

  /**
   * Used by get and by callers that already hold a repository.
   */
  public static LoadLibraryUseCase newInstance(LibraryRepository libraryRepo) {
    return new LoadLibraryUseCase(libraryRepo);
  }
}
