/*
 * Builds a ReadingPlanLocalDataSource for injection from a ReadingPlanDao and a
 * ReadingPlanMetaDao. get() resolves both DAO providers and hands them to the static provide
 * method, which delegates to DatabaseModule.INSTANCE and throws if that returns null.
 */
package com.lanmetra.esv.di;

import com.lanmetra.esv.database.readingplans.ReadingPlanDao;
import com.lanmetra.esv.database.readingplans.ReadingPlanMetaDao;
import com.lanmetra.esv.readingplans.data.ReadingPlanLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideReadingPlanLocalDataSourceFactory implements Factory<ReadingPlanLocalDataSource> {
  private final Provider<ReadingPlanDao> daoProvider;

  private final Provider<ReadingPlanMetaDao> metaDaoProvider;

  public DatabaseModule_ProvideReadingPlanLocalDataSourceFactory(
      Provider<ReadingPlanDao> daoProvider, Provider<ReadingPlanMetaDao> metaDaoProvider) {
    this.daoProvider = daoProvider;
    this.metaDaoProvider = metaDaoProvider;
  }

  /**
   * Java evaluates arguments left to right, so the plain DAO is fetched before the meta DAO on
   * every call, and neither is cached here.
   */
  @Override
  public ReadingPlanLocalDataSource get() {
    return provideReadingPlanLocalDataSource(daoProvider.get(), metaDaoProvider.get());
  }

  public static DatabaseModule_ProvideReadingPlanLocalDataSourceFactory create(
      Provider<ReadingPlanDao> daoProvider, Provider<ReadingPlanMetaDao> metaDaoProvider) {
    return new DatabaseModule_ProvideReadingPlanLocalDataSourceFactory(daoProvider, metaDaoProvider);
  }

  /**
   * Callable directly with ready DAOs, bypassing the providers.
   */
  public static ReadingPlanLocalDataSource provideReadingPlanLocalDataSource(
      ReadingPlanDao dao, ReadingPlanMetaDao metaDao) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideReadingPlanLocalDataSource(dao, metaDao));
  }
}
