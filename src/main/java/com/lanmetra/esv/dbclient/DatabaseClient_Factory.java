/*
 * Creates DatabaseClient objects for Dagger. get() asks the stored Context provider for a context
 * on every call and passes it to newInstance, which calls the constructor, so every get() call
 * builds a separate client.
 */
package com.lanmetra.esv.dbclient;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseClient_Factory implements Factory<DatabaseClient> {
  private final Provider<Context> appContextProvider;

  public DatabaseClient_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DatabaseClient get() {
    return newInstance(appContextProvider.get());
  }

  public static DatabaseClient_Factory create(Provider<Context> appContextProvider) {
    return new DatabaseClient_Factory(appContextProvider);
  }

  public static DatabaseClient newInstance(Context appContext) {
    return new DatabaseClient(appContext);
  }
}
