/*
 * Supplies DownloadLibraryMetaUseCase objects for dependency injection, each wrapping a
 * LibraryRepository resolved from a Provider when get is called.
 */
package com.lanmetra.esv.library.domain.interactor;

import com.lanmetra.esv.library.data.LibraryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadLibraryMetaUseCase_Factory implements Factory<DownloadLibraryMetaUseCase> {
  private final Provider<LibraryRepository> repoProvider;

  public DownloadLibraryMetaUseCase_Factory(Provider<LibraryRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public DownloadLibraryMetaUseCase get() {
    // Nothing is cached here: each call returns a new use case.
    return newInstance(repoProvider.get());
  }

  public static DownloadLibraryMetaUseCase_Factory create(
      Provider<LibraryRepository> repoProvider) {
    return new DownloadLibraryMetaUseCase_Factory(repoProvider);
  }

  /**
   * Static path used by get, also usable by callers that already hold a repository.
   */
  public static DownloadLibraryMetaUseCase newInstance(LibraryRepository repo) {
    return new DownloadLibraryMetaUseCase(repo);
  }
}
