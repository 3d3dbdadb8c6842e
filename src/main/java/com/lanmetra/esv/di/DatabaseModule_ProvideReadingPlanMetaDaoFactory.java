/*
 * Supplies a ReadingPlanMetaDao for injection by resolving the AppDatabase provider and delegating
 * to DatabaseModule.INSTANCE, with a null check on the result.
 */
package com.lanmetra.esv.di;

import com.lanmetra.esv.database.AppDatabase;
import com.lanmetra.esv.database.readingplans.ReadingPlanMetaDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideReadingPlanMetaDaoFactory implements Factory<ReadingPlanMetaDao> {
  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideReadingPlanMetaDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  /**
   * Resolves a database reference from dbProvider each time rather than holding one.
   */
  @Override
  public ReadingPlanMetaDao get() {
    return provideReadingPlanMetaDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideReadingPlanMetaDaoFactory create(
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideReadingPlanMetaDaoFactory(dbProvider);
  }

  /**
   * Throws NullPointerException through checkNotNullFromProvides if the module method yields null,
   * so null is never injected into dependants.
   */
  public static ReadingPlanMetaDao provideReadingPlanMetaDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideReadingPlanMetaDao(db));
  }
}
