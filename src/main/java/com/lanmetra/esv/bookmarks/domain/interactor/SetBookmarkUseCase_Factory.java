/*
 * Dagger Factory that builds SetBookmarkUseCase objects over a BookmarksLocalDataSource.
 */
package com.lanmetra.esv.bookmarks.domain.interactor;

import com.lanmetra.esv.bookmarks.data.BookmarksLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetBookmarkUseCase_Factory implements Factory<SetBookmarkUseCase> {
  private final Provider<BookmarksLocalDataSource> localDataSourceProvider;

  public SetBookmarkUseCase_Factory(Provider<BookmarksLocalDataSource> localDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public SetBookmarkUseCase get() {
    // The data source comes from the provider at call time, and a fresh use case is constructed on
    // every call. create only stores the provider and resolves nothing.
    return newInstance(localDataSourceProvider.get());
  }

  public static SetBookmarkUseCase_Factory create(
      Provider<BookmarksLocalDataSource> localDataSourceProvider) {
    return new SetBookmarkUseCase_Factory(localDataSourceProvider);
  }

  public static SetBookmarkUseCase newInstance(BookmarksLocalDataSource localDataSource) {
    return new SetBookmarkUseCase(localDataSource);
  }
}
