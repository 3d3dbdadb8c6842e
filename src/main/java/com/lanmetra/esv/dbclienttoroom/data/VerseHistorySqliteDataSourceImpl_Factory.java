/*
 * Supplies VerseHistorySqliteDataSourceImpl objects to Dagger by resolving a DatabaseClient from
 * the stored provider on each get() call and passing it to the constructor through newInstance.
 */
package com.lanmetra.esv.dbclienttoroom.data;

import com.lanmetra.esv.dbclient.DatabaseClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerseHistorySqliteDataSourceImpl_Factory implements Factory<VerseHistorySqliteDataSourceImpl> {
  /**
   * The provider is stored, not resolved, at construction, so the DatabaseClient is requested
   * lazily, once per get() call.
   */
  private final Provider<DatabaseClient> dbClientProvider;

  public VerseHistorySqliteDataSourceImpl_Factory(Provider<DatabaseClient> dbClientProvider) {
    this.dbClientProvider = dbClientProvider;
  }

  @Override
  public VerseHistorySqliteDataSourceImpl get() {
    return newInstance(dbClientProvider.get());
  }

  public static VerseHistorySqliteDataSourceImpl_Factory create(
      Provider<DatabaseClient> dbClientProvider) {
    return new VerseHistorySqliteDataSourceImpl_Factory(dbClientProvider);
  }

  public static VerseHistorySqliteDataSourceImpl newInstance(DatabaseClient dbClient) {
    return new VerseHistorySqliteDataSourceImpl(dbClient);
  }
}
