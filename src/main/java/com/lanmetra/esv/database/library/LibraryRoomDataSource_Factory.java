/*
 * Builds a LibraryRoomDataSource for Dagger from two injected providers, one for library items and
 * one for their content. Each get() call resolves both providers and constructs a new data source
 * from the pair, so both DAOs must be bindable in the component or get() fails.
 */
package com.lanmetra.esv.database.library;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LibraryRoomDataSource_Factory implements Factory<LibraryRoomDataSource> {
  private final Provider<LibraryItemDao> libraryItemDaoProvider;

  private final Provider<LibraryItemContentDao> libraryItemContentDaoProvider;

  public LibraryRoomDataSource_Factory(Provider<LibraryItemDao> libraryItemDaoProvider,
      Provider<LibraryItemContentDao> libraryItemContentDaoProvider) {
    this.libraryItemDaoProvider = libraryItemDaoProvider;
    this.libraryItemContentDaoProvider = libraryItemContentDaoProvider;
  }

  @Override
  public LibraryRoomDataSource get() {
    // The item DAO is resolved before the content DAO, and both go to newInstance in that same
    // order, matching the constructor's parameter order.
    return newInstance(libraryItemDaoProvider.get(), libraryItemContentDaoProvider.get());
  }

  public static LibraryRoomDataSource_Factory create(
      Provider<LibraryItemDao> libraryItemDaoProvider,
      Provider<LibraryItemContentDao> libraryItemContentDaoProvider) {
    return new LibraryRoomDataSource_Factory(libraryItemDaoProvider, libraryItemContentDaoProvider);
  }

  /**
   * Static constructor path shared with get(); argument order must match the LibraryRoomDataSource
   * constructor.
   */
  public static LibraryRoomDataSource newInstance(LibraryItemDao libraryItemDao,
      LibraryItemContentDao libraryItemContentDao) {
    return new LibraryRoomDataSource(libraryItemDao, libraryItemContentDao);
  }
}
