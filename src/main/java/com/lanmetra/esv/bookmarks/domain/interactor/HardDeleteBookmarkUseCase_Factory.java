/*
 * Dagger Factory for HardDeleteBookmarkUseCase, wired to a Provider of the bookmarks local data
 * source.
 */
package com.lanmetra.esv.bookmarks.domain.interactor;

import com.lanmetra.esv.bookmarks.data.BookmarksLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HardDeleteBookmarkUseCase_Factory implements Factory<HardDeleteBookmarkUseCase> {
  private final Provider<BookmarksLocalDataSource> localDataSourceProvider;

  public HardDeleteBookmarkUseCase_Factory(
      Provider<BookmarksLocalDataSource> localDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public HardDeleteBookmarkUseCase get() {
    // The provider is resolved on every get and a new use case is made each time. newInstance can
    // be called directly when a data source is already at hand.
    return newInstance(localDataSourceProvider.get());
  }

  public static HardDeleteBookmarkUseCase_Factory create(
      Provider<BookmarksLocalDataSource> localDataSourceProvider) {
    return new HardDeleteBookmarkUseCase_Factory(localDataSourceProvider);
  }

  public static HardDeleteBookmarkUseCase newInstance(BookmarksLocalDataSource localDataSource) {
    return new HardDeleteBookmarkUseCase(localDataSource);
  }
}
