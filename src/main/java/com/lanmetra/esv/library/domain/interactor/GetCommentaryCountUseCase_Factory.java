/*
 * Supplies GetCommentaryCountUseCase objects for dependency injection, each built around a
 * LibraryRepository taken from a Provider when get is called.
 */
package com.lanmetra.esv.library.domain.interactor;

import com.lanmetra.esv.library.data.LibraryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCommentaryCountUseCase_Factory implements Factory<GetCommentaryCountUseCase> {
  private final Provider<LibraryRepository> libraryRepoProvider;

  public GetCommentaryCountUseCase_Factory(Provider<LibraryRepository> libraryRepoProvider) {
    this.libraryRepoProvider = libraryRepoProvider;
  }

  @Override
  public GetCommentaryCountUseCase get() {
    // A new use case is constructed on each call; the provider decides whether the repository is
    // reused.
    return newInstance(libraryRepoProvider.get());
  }

  public static GetCommentaryCountUseCase_Factory create(
      Provider<LibraryRepository> libraryRepoProvider) {
    // Each call returns a separate factory holding the given provider.
    return new GetCommentaryCountUseCase_Factory(libraryRepoProvider);
  }

  public static GetCommentaryCountUseCase newInstance(LibraryRepository libraryRepo) {
    return new GetCommentaryCountUseCase(libraryRepo);
  }
}
