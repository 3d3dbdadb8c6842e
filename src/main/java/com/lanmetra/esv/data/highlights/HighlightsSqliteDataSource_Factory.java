/*
 * Builds HighlightsSqliteDataSource objects for Dagger from a DatabaseClient fetched from the held
 * provider on each get() call.
 */
package com.lanmetra.esv.data.highlights;

import com.lanmetra.esv.dbclient.DatabaseClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HighlightsSqliteDataSource_Factory implements Factory<HighlightsSqliteDataSource> {
  private final Provider<DatabaseClient> dbProvider;

  public HighlightsSqliteDataSource_Factory(Provider<DatabaseClient> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public HighlightsSqliteDataSource get() {
    // Each call builds a new data source; whether the DatabaseClient is shared between them
    // depends on how its provider is bound.
    return newInstance(dbProvider.get());
  }

  public static HighlightsSqliteDataSource_Factory create(Provider<DatabaseClient> dbProvider) {
    return new HighlightsSqliteDataSource_Factory(dbProvider);
  }

  public static HighlightsSqliteDataSource newInstance(DatabaseClient db) {
    return new HighlightsSqliteDataSource(db);
  }
}
