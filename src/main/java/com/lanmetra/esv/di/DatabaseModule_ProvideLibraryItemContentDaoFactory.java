/*
 * Extracts a LibraryItemContentDao from the AppDatabase. Each get() resolves the database from the
 * stored provider and lets DatabaseModule.INSTANCE return the DAO, which the static helper checks
 * for null, throwing NullPointerException.
 */
package com.lanmetra.esv.di;

import com.lanmetra.esv.database.AppDatabase;
import com.lanmetra.esv.database.library.LibraryItemContentDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideLibraryItemContentDaoFactory implements Factory<LibraryItemContentDao> {
  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideLibraryItemContentDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public LibraryItemContentDao get() {
    // Nothing is cached here, so the provider decides whether the database is shared.
    return provideLibraryItemContentDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideLibraryItemContentDaoFactory create(
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideLibraryItemContentDaoFactory(dbProvider);
  }

  /**
   * This is callable without a factory when the AppDatabase is already in hand.
   */
  public static LibraryItemContentDao provideLibraryItemContentDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideLibraryItemContentDao(db));
  }
}
