/*
 * Supplies a SearchHistoryLocalDataSource for injection by resolving a SearchHistoryDao and
 * handing it to DatabaseModule.INSTANCE, with a null check on what comes back.
 */
package com.lanmetra.esv.di;

import com.lanmetra.esv.database.searchhistory.SearchHistoryDao;
import com.lanmetra.esv.search.data.SearchHistoryLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideSearchHistoryLocalDataSourceFactory implements Factory<SearchHistoryLocalDataSource> {
  private final Provider<SearchHistoryDao> searchHistoryDaoProvider;

  public DatabaseModule_ProvideSearchHistoryLocalDataSourceFactory(
      Provider<SearchHistoryDao> searchHistoryDaoProvider) {
    this.searchHistoryDaoProvider = searchHistoryDaoProvider;
  }

  /**
   * Requests the DAO on every call and caches neither it nor the data source.
   */
  @Override
  public SearchHistoryLocalDataSource get() {
    return provideSearchHistoryLocalDataSource(searchHistoryDaoProvider.get());
  }

  public static DatabaseModule_ProvideSearchHistoryLocalDataSourceFactory create(
      Provider<SearchHistoryDao> searchHistoryDaoProvider) {
    return new DatabaseModule_ProvideSearchHistoryLocalDataSourceFactory(searchHistoryDaoProvider);
  }

  /**
   * Throws NullPointerException through checkNotNullFromProvides when the module yields null, so
   * dependants never receive a null data source.
   */
  public static SearchHistoryLocalDataSource provideSearchHistoryLocalDataSource(
      SearchHistoryDao dao) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideSearchHistoryLocalDataSource(dao));
  }
}
