/*
 * Builds a ReadingPlanRoomDataSource for Dagger from two providers, one for the plan DAO and one
 * for the plan metadata DAO. Each get() call resolves both and constructs a new data source, so
 * neither DAO is shared between instances through this factory.
 */
package com.lanmetra.esv.database.readingplans;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadingPlanRoomDataSource_Factory implements Factory<ReadingPlanRoomDataSource> {
  private final Provider<ReadingPlanDao> daoProvider;

  private final Provider<ReadingPlanMetaDao> metaDaoProvider;

  public ReadingPlanRoomDataSource_Factory(Provider<ReadingPlanDao> daoProvider,
      Provider<ReadingPlanMetaDao> metaDaoProvider) {
    this.daoProvider = daoProvider;
    this.metaDaoProvider = metaDaoProvider;
  }

  @Override
  public ReadingPlanRoomDataSource get() {
    // The plan DAO is resolved first, then the metadata DAO, and both are passed to newInstance in
    // that order, which must match the constructor's parameter order.
    return newInstance(daoProvider.get(), metaDaoProvider.get());
  }

  public static ReadingPlanRoomDataSource_Factory create(Provider<ReadingPlanDao> daoProvider,
      Provider<ReadingPlanMetaDao> metaDaoProvider) {
    return new ReadingPlanRoomDataSource_Factory(daoProvider, metaDaoProvider);
  }

  /**
   * Static path shared with get(); argument order mirrors the data source constructor.
   */
  public static ReadingPlanRoomDataSource newInstance(ReadingPlanDao dao, ReadingPlanMetaDao metaDao) {
    return new ReadingPlanRoomDataSource(dao, metaDao);
  }
}
