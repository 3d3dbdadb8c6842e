/*
 * Sets a FavoriteFragment's dbClient field from a DatabaseClient provider stored at construction,
 * calling the provider once per injectMembers call. The static injectDbClient makes the same
 * assignment with a value the caller already has. Because this class writes the field directly,
 * the field cannot be private.
 */
package com.lanmetra.esv.ui.personal.favorites;

import com.lanmetra.esv.dbclient.DatabaseClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoriteFragment_MembersInjector implements MembersInjector<FavoriteFragment> {
  private final Provider<DatabaseClient> dbClientProvider;

  public FavoriteFragment_MembersInjector(Provider<DatabaseClient> dbClientProvider) {
    this.dbClientProvider = dbClientProvider;
  }

  public static MembersInjector<FavoriteFragment> create(
      Provider<DatabaseClient> dbClientProvider) {
    return new FavoriteFragment_MembersInjector(dbClientProvider);
  }

  @Override
  public void injectMembers(FavoriteFragment instance) {
    injectDbClient(instance, dbClientProvider.get());
  }

  public static void injectDbClient(FavoriteFragment instance, DatabaseClient dbClient) {
    instance.dbClient = dbClient;
  }
}
