/*
 * Supplies HighlightsSqliteDataSourceImpl objects to Dagger by resolving a DatabaseClient from the
 * stored provider on each get() call and passing it to the constructor through newInstance.
 */
package com.lanmetra.esv.dbclienttoroom.data;

import com.lanmetra.esv.dbclient.DatabaseClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HighlightsSqliteDataSourceImpl_Factory implements Factory<HighlightsSqliteDataSourceImpl> {
  private final Provider<DatabaseClient> dbClientProvider;

  public HighlightsSqliteDataSourceImpl_Factory(Provider<DatabaseClient> dbClientProvider) {
    this.dbClientProvider = dbClientProvider;
  }

  @Override
  public HighlightsSqliteDataSourceImpl get() {
    return newInstance(dbClientProvider.get());
  }

  /**
   * Only wraps the provider. No DatabaseClient is requested until get() is called on the returned
   * factory.
   */
  public static HighlightsSqliteDataSourceImpl_Factory create(
      Provider<DatabaseClient> dbClientProvider) {
    return new HighlightsSqliteDataSourceImpl_Factory(dbClientProvider);
  }

  public static HighlightsSqliteDataSourceImpl newInstance(DatabaseClient dbClient) {
    return new HighlightsSqliteDataSourceImpl(dbClient);
  }
}
