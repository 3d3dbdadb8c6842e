/*
 * Combines a LibraryItemDao and a LibraryItemContentDao into a LibraryLocalDataSource. The
 * constructor only keeps the two providers. get() resolves the item DAO first, then the content
 * DAO, and passes both through the static helper to DatabaseModule.INSTANCE, whose result must be
 * non-null or a NullPointerException is thrown.
 */
package com.lanmetra.esv.di;

import com.lanmetra.esv.database.library.LibraryItemContentDao;
import com.lanmetra.esv.database.library.LibraryItemDao;
import com.lanmetra.esv.library.data.LibraryLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideLibraryLocalDataSourceFactory implements Factory<LibraryLocalDataSource> {
  private final Provider<LibraryItemDao> libraryItemDaoProvider;

  private final Provider<LibraryItemContentDao> libraryItemContentDaoProvider;

  public DatabaseModule_ProvideLibraryLocalDataSourceFactory(
      Provider<LibraryItemDao> libraryItemDaoProvider,
      Provider<LibraryItemContentDao> libraryItemContentDaoProvider) {
    this.libraryItemDaoProvider = libraryItemDaoProvider;
    this.libraryItemContentDaoProvider = libraryItemContentDaoProvider;
  }

  @Override
  public LibraryLocalDataSource get() {
    // Left-to-right argument evaluation fixes the order: the item DAO is resolved before the
    // content DAO, and a failure in the first means the second is never requested.
    return provideLibraryLocalDataSource(libraryItemDaoProvider.get(), libraryItemContentDaoProvider.get());
  }

  public static DatabaseModule_ProvideLibraryLocalDataSourceFactory create(
      Provider<LibraryItemDao> libraryItemDaoProvider,
      Provider<LibraryItemContentDao> libraryItemContentDaoProvider) {
    return new DatabaseModule_ProvideLibraryLocalDataSourceFactory(libraryItemDaoProvider, libraryItemContentDaoProvider);
  }

  /**
   * Both DAOs are passed straight through to the module, in the same order.
   */
  public static LibraryLocalDataSource provideLibraryLocalDataSource(
      LibraryItemDao libraryItemDao, LibraryItemContentDao libraryItemContentDao) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideLibraryLocalDataSource(libraryItemDao, libraryItemContentDao));
  }
}
