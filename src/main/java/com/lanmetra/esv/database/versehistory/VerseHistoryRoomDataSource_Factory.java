/*
 * Builds a VerseHistoryRoomDataSource for Dagger by resolving the VerseHistoryDao provider on each
 * get() call and passing the DAO to the constructor, so each call creates a new data source
 * instance.
 */
package com.lanmetra.esv.database.versehistory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerseHistoryRoomDataSource_Factory implements Factory<VerseHistoryRoomDataSource> {
  private final Provider<VerseHistoryDao> daoProvider;

  public VerseHistoryRoomDataSource_Factory(Provider<VerseHistoryDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public VerseHistoryRoomDataSource get() {
    // The DAO is resolved on each call rather than once when the factory is created.
    return newInstance(daoProvider.get());
  }

  public static VerseHistoryRoomDataSource_Factory create(
      Provider<VerseHistoryDao> daoProvider) {
    return new VerseHistoryRoomDataSource_Factory(daoProvider);
  }

  /**
   * Static constructor path shared with get().
   */
  public static VerseHistoryRoomDataSource newInstance(VerseHistoryDao dao) {
    return new VerseHistoryRoomDataSource(dao);
  }
}
