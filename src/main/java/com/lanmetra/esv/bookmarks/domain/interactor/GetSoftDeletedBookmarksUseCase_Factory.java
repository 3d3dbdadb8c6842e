/*
 * Dagger Factory for GetSoftDeletedBookmarksUseCase, holding a Provider of
 * BookmarksLocalDataSource.
 */
package com.lanmetra.esv.bookmarks.domain.interactor;

import com.lanmetra.esv.bookmarks.data.BookmarksLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSoftDeletedBookmarksUseCase_Factory implements Factory<GetSoftDeletedBookmarksUseCase> {
  private final Provider<BookmarksLocalDataSource> localDataSourceProvider;

  public GetSoftDeletedBookmarksUseCase_Factory(
      Provider<BookmarksLocalDataSource> localDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public GetSoftDeletedBookmarksUseCase get() {
    // Each call asks the provider for a data source and builds a new use case around it through
    // newInstance. Whether callers share one data source therefore depends on how the provider is
    // scoped.
    return newInstance(localDataSourceProvider.get());
  }

  public static GetSoftDeletedBookmarksUseCase_Factory create(
      Provider<BookmarksLocalDataSource> localDataSourceProvider) {
    return new GetSoftDeletedBookmarksUseCase_Factory(localDataSourceProvider);
  }

  public static GetSoftDeletedBookmarksUseCase newInstance(
      BookmarksLocalDataSource localDataSource) {
    return new GetSoftDeletedBookmarksUseCase(localDataSource);
  }
}
