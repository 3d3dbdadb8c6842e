/*
 * Supplies GetStudyBibleCountUseCase objects for dependency injection, each built around a
 * LibraryRepository that a Provider resolves when get is called.
 */
package com.lanmetra.esv.library.domain.interactor;

import com.lanmetra.esv.library.data.LibraryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStudyBibleCountUseCase_Factory implements Factory<GetStudyBibleCountUseCase> {
  private final Provider<LibraryRepository> libraryRepoProvider;

  public GetStudyBibleCountUseCase_Factory(Provider<LibraryRepository> libraryRepoProvider) {
    this.libraryRepoProvider = libraryRepoProvider;
  }

  @Override
  public GetStudyBibleCountUseCase get() {
    // Each call constructs a new use case instead of reusing one.
    return newInstance(libraryRepoProvider.get());
  }

  public static GetStudyBibleCountUseCase_Factory create(
      Provider<LibraryRepository> libraryRepoProvider) {
    // create returns a new factory, just like the public constructor.
    return new GetStudyBibleCountUseCase_Factory(libraryRepoProvider);
  }

  /**
   * Direct construction path that get delegates to.
   */
  public static GetStudyBibleCountUseCase newInstance(LibraryRepository libraryRepo) {
    return new GetStudyBibleCountUseCase(libraryRepo);
  }
}
