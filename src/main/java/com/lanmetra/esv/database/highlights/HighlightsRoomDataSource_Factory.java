/*
 * Builds a HighlightsRoomDataSource for Dagger by asking the held HighlightsDao provider for a DAO
 * on each get() call and passing it to the constructor, so each call creates a separate data
 * source.
 */
package com.lanmetra.esv.database.highlights;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HighlightsRoomDataSource_Factory implements Factory<HighlightsRoomDataSource> {
  private final Provider<HighlightsDao> daoProvider;

  public HighlightsRoomDataSource_Factory(Provider<HighlightsDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public HighlightsRoomDataSource get() {
    return newInstance(daoProvider.get());
  }

  public static HighlightsRoomDataSource_Factory create(Provider<HighlightsDao> daoProvider) {
    return new HighlightsRoomDataSource_Factory(daoProvider);
  }

  /**
   * Static path used by get(); callers holding a DAO can build one directly.
   */
  public static HighlightsRoomDataSource newInstance(HighlightsDao dao) {
    return new HighlightsRoomDataSource(dao);
  }
}
