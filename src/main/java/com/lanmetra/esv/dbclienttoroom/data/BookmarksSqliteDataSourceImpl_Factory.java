/*
 * Supplies BookmarksSqliteDataSourceImpl objects to Dagger by taking a DatabaseClient from the
 * stored provider and handing it to the constructor through newInstance.
 */
package com.lanmetra.esv.dbclienttoroom.data;

import com.lanmetra.esv.dbclient.DatabaseClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookmarksSqliteDataSourceImpl_Factory implements Factory<BookmarksSqliteDataSourceImpl> {
  private final Provider<DatabaseClient> dbClientProvider;

  public BookmarksSqliteDataSourceImpl_Factory(Provider<DatabaseClient> dbClientProvider) {
    this.dbClientProvider = dbClientProvider;
  }

  @Override
  public BookmarksSqliteDataSourceImpl get() {
    // The client is requested only here, not in the constructor or in create(), so each get()
    // resolves the client again and wraps it in a new data source.
    return newInstance(dbClientProvider.get());
  }

  public static BookmarksSqliteDataSourceImpl_Factory create(
      Provider<DatabaseClient> dbClientProvider) {
    return new BookmarksSqliteDataSourceImpl_Factory(dbClientProvider);
  }

  public static BookmarksSqliteDataSourceImpl newInstance(DatabaseClient dbClient) {
    return new BookmarksSqliteDataSourceImpl(dbClient);
  }
}
