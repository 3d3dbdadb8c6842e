/*
 * Provides a HistoryFragment with a DatabaseClient. The client comes from a provider captured in
 * the constructor and is fetched again on every injectMembers call. The value is then written
 * straight into the fragment's dbClient field by the static injectDbClient, which code holding a
 * client can also call directly.
 */
package com.lanmetra.esv.ui.personal.history;

import com.lanmetra.esv.dbclient.DatabaseClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryFragment_MembersInjector implements MembersInjector<HistoryFragment> {
  private final Provider<DatabaseClient> dbClientProvider;

  public HistoryFragment_MembersInjector(Provider<DatabaseClient> dbClientProvider) {
    this.dbClientProvider = dbClientProvider;
  }

  public static MembersInjector<HistoryFragment> create(Provider<DatabaseClient> dbClientProvider) {
    return new HistoryFragment_MembersInjector(dbClientProvider);
  }

  @Override
  public void injectMembers(HistoryFragment instance) {
    injectDbClient(instance, dbClientProvider.get());
  }

  public static void injectDbClient(HistoryFragment instance, DatabaseClient dbClient) {
    instance.dbClient = dbClient;
  }
}
