/*
 * Supplies UserSqliteDataSourceImpl objects to Dagger. get() resolves a DatabaseClient from the
 * stored provider and hands it to newInstance, which calls the constructor.
 */
package com.lanmetra.esv.dbclienttoroom.data;

import com.lanmetra.esv.dbclient.DatabaseClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSqliteDataSourceImpl_Factory implements Factory<UserSqliteDataSourceImpl> {
  private final Provider<DatabaseClient> dbClientProvider;

  public UserSqliteDataSourceImpl_Factory(Provider<DatabaseClient> dbClientProvider) {
    this.dbClientProvider = dbClientProvider;
  }

  @Override
  public UserSqliteDataSourceImpl get() {
    return newInstance(dbClientProvider.get());
  }

  public static UserSqliteDataSourceImpl_Factory create(Provider<DatabaseClient> dbClientProvider) {
    return new UserSqliteDataSourceImpl_Factory(dbClientProvider);
  }

  /**
   * Callers that already have a DatabaseClient can use this without a provider. get() delegates
   * here, so both routes build the data source the same way.
   */
  public static UserSqliteDataSourceImpl newInstance(DatabaseClient dbClient) {
    return new UserSqliteDataSourceImpl(dbClient);
  }
}
