/*
 * Supplies a ReadingPlanDao for dependency injection by pulling an AppDatabase from its provider
 * and passing it to DatabaseModule's provideReadingPlanDao, rejecting a null result.
 */
package com.lanmetra.esv.di;

import com.lanmetra.esv.database.AppDatabase;
import com.lanmetra.esv.database.readingplans.ReadingPlanDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideReadingPlanDaoFactory implements Factory<ReadingPlanDao> {
  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideReadingPlanDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  /**
   * Asks dbProvider for a database on every call and keeps nothing, so any reuse of the DAO
   * depends on how the provider and the module behave.
   */
  @Override
  public ReadingPlanDao get() {
    return provideReadingPlanDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideReadingPlanDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideReadingPlanDaoFactory(dbProvider);
  }

  public static ReadingPlanDao provideReadingPlanDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideReadingPlanDao(db));
  }
}
