/*
 * Supplies DatabaseClient objects by calling DatabaseModule.INSTANCE.provideDatabaseClient() on
 * every get(), and throws if that returns null.
 */
package com.lanmetra.esv.di;

import com.lanmetra.esv.database.DatabaseClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideDatabaseClientFactory implements Factory<DatabaseClient> {
  @Override
  public DatabaseClient get() {
    return provideDatabaseClient();
  }

  /**
   * Hands the same lazily created factory to every caller, since it holds no state.
   */
  public static DatabaseModule_ProvideDatabaseClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DatabaseClient provideDatabaseClient() {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDatabaseClient());
  }

  private static final class InstanceHolder {
    private static final DatabaseModule_ProvideDatabaseClientFactory INSTANCE = new DatabaseModule_ProvideDatabaseClientFactory();
  }
}
