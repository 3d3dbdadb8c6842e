/*
 * Dagger Factory supplying GetActiveBookmarksUseCase instances, each wrapping a
 * BookmarksLocalDataSource obtained from a Provider.
 */
package com.lanmetra.esv.bookmarks.domain.interactor;

import com.lanmetra.esv.bookmarks.data.BookmarksLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetActiveBookmarksUseCase_Factory implements Factory<GetActiveBookmarksUseCase> {
  private final Provider<BookmarksLocalDataSource> localDataSourceProvider;

  public GetActiveBookmarksUseCase_Factory(
      Provider<BookmarksLocalDataSource> localDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public GetActiveBookmarksUseCase get() {
    // The data source is fetched here rather than at construction, so every get returns a new use
    // case over whatever the provider yields at that moment.
    return newInstance(localDataSourceProvider.get());
  }

  public static GetActiveBookmarksUseCase_Factory create(
      Provider<BookmarksLocalDataSource> localDataSourceProvider) {
    return new GetActiveBookmarksUseCase_Factory(localDataSourceProvider);
  }

  public static GetActiveBookmarksUseCase newInstance(BookmarksLocalDataSource localDataSource) {
    return new GetActiveBookmarksUseCase(localDataSource);
  }
}
