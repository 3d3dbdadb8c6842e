/*
 * Assigns a HighlightFragment its DatabaseClient through the dbClient field, which must be visible
 * within this package. injectMembers asks the stored provider for a client on every call and
 * passes it to the static injectDbClient. That method can also be called directly with a client
 * obtained elsewhere.
 */
package com.lanmetra.esv.ui.personal.highlights;

import com.lanmetra.esv.dbclient.DatabaseClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HighlightFragment_MembersInjector implements MembersInjector<HighlightFragment> {
  private final Provider<DatabaseClient> dbClientProvider;

  public HighlightFragment_MembersInjector(Provider<DatabaseClient> dbClientProvider) {
    this.dbClientProvider = dbClientProvider;
  }

  public static MembersInjector<HighlightFragment> create(
      Provider<DatabaseClient> dbClientProvider) {
    return new HighlightFragment_MembersInjector(dbClientProvider);
  }

  @Override
  public void injectMembers(HighlightFragment instance) {
    injectDbClient(instance, dbClientProvider.get());
  }

  public static void injectDbClient(HighlightFragment instance, DatabaseClient dbClient) {
    instance.dbClient = dbClient;
  }
}
