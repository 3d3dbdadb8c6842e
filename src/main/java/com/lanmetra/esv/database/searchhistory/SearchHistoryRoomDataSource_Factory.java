/*
 * Builds a SearchHistoryRoomDataSource for Dagger by asking the held SearchHistoryDao provider for
 * a DAO on each get() call and wrapping it in a new data source, so repeated calls never return
 * the same instance through this factory.
 */
package com.lanmetra.esv.database.searchhistory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchHistoryRoomDataSource_Factory implements Factory<SearchHistoryRoomDataSource> {
  private final Provider<SearchHistoryDao> searchHistoryDaoProvider;

  public SearchHistoryRoomDataSource_Factory(
      Provider<SearchHistoryDao> searchHistoryDaoProvider) {
    this.searchHistoryDaoProvider = searchHistoryDaoProvider;
  }

  @Override
  public SearchHistoryRoomDataSource get() {
    // The provider is queried at call time, not at factory construction, so the DAO comes from
    // whatever the binding yields now.
    return newInstance(searchHistoryDaoProvider.get());
  }

  public static SearchHistoryRoomDataSource_Factory create(
      Provider<SearchHistoryDao> searchHistoryDaoProvider) {
    return new SearchHistoryRoomDataSource_Factory(searchHistoryDaoProvider);
  }

  /**
   * Static path also usable directly with a DAO.
   */
  public static SearchHistoryRoomDataSource newInstance(SearchHistoryDao searchHistoryDao) {
    return new SearchHistoryRoomDataSource(searchHistoryDao);
  }
}
