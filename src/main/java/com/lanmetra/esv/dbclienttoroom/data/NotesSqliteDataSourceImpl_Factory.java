/*
 * Supplies NotesSqliteDataSourceImpl objects to Dagger by resolving a DatabaseClient from the
 * stored provider and passing it to the constructor through newInstance.
 */
package com.lanmetra.esv.dbclienttoroom.data;

import com.lanmetra.esv.dbclient.DatabaseClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotesSqliteDataSourceImpl_Factory implements Factory<NotesSqliteDataSourceImpl> {
  private final Provider<DatabaseClient> dbClientProvider;

  public NotesSqliteDataSourceImpl_Factory(Provider<DatabaseClient> dbClientProvider) {
    this.dbClientProvider = dbClientProvider;
  }

  @Override
  public NotesSqliteDataSourceImpl get() {
    // Each call asks the provider again and constructs a new data source, so whether calls share
    // one client depends on how that provider is bound.
    return newInstance(dbClientProvider.get());
  }

  public static NotesSqliteDataSourceImpl_Factory create(
      Provider<DatabaseClient> dbClientProvider) {
    return new NotesSqliteDataSourceImpl_Factory(dbClientProvider);
  }

  public static NotesSqliteDataSourceImpl newInstance(DatabaseClient dbClient) {
    return new NotesSqliteDataSourceImpl(dbClient);
  }
}
