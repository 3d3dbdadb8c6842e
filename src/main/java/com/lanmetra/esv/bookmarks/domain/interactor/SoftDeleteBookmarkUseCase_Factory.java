/*
 * Dagger Factory for SoftDeleteBookmarkUseCase, holding a Provider of the bookmarks local data
 * source.
 */
package com.lanmetra.esv.bookmarks.domain.interactor;

import com.lanmetra.esv.bookmarks.data.BookmarksLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoftDeleteBookmarkUseCase_Factory implements Factory<SoftDeleteBookmarkUseCase> {
  private final Provider<BookmarksLocalDataSource> localDataSourceProvider;

  public SoftDeleteBookmarkUseCase_Factory(
      Provider<BookmarksLocalDataSource> localDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public SoftDeleteBookmarkUseCase get() {
    // Resolving the provider here rather than in the constructor defers creating the data source
    // until a use case is requested. Each call returns a distinct use case.
    return newInstance(localDataSourceProvider.get());
  }

  public static SoftDeleteBookmarkUseCase_Factory create(
      Provider<BookmarksLocalDataSource> localDataSourceProvider) {
    return new SoftDeleteBookmarkUseCase_Factory(localDataSourceProvider);
  }

  public static SoftDeleteBookmarkUseCase newInstance(BookmarksLocalDataSource localDataSource) {
    return new SoftDeleteBookmarkUseCase(localDataSource);
  }
}
