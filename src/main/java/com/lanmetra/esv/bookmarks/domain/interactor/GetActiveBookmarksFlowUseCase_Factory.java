/*
 * Dagger Factory for GetActiveBookmarksFlowUseCase that keeps a Provider of the bookmarks local
 * data source. On each get it fetches a data source and hands it to newInstance. The static create
 * and newInstance let callers build the factory or the use case without reaching the constructors.
 */
package com.lanmetra.esv.bookmarks.domain.interactor;

import com.lanmetra.esv.bookmarks.data.BookmarksLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetActiveBookmarksFlowUseCase_Factory implements Factory<GetActiveBookmarksFlowUseCase> {
  private final Provider<BookmarksLocalDataSource> localDataSourceProvider;

  public GetActiveBookmarksFlowUseCase_Factory(
      Provider<BookmarksLocalDataSource> localDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public GetActiveBookmarksFlowUseCase get() {
    return newInstance(localDataSourceProvider.get());
  }

  public static GetActiveBookmarksFlowUseCase_Factory create(
      Provider<BookmarksLocalDataSource> localDataSourceProvider) {
    return new GetActiveBookmarksFlowUseCase_Factory(localDataSourceProvider);
  }

  public static GetActiveBookmarksFlowUseCase newInstance(
      BookmarksLocalDataSource localDataSource) {
    return new GetActiveBookmarksFlowUseCase(localDataSource);
  }
}
