/*
 * Supplies a DatabaseClient built by the static SettingsModule.INSTANCE from an Android Context.
 * The Context is resolved on each get(), and a null result from the module is rejected.
 */
package com.lanmetra.esv.di;

import android.content.Context;

import com.lanmetra.esv.dbclient.DatabaseClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvideDatabaseClientFactory implements Factory<DatabaseClient> {
  private final Provider<Context> contextProvider;

  public SettingsModule_ProvideDatabaseClientFactory(Provider<Context> contextProvider) {
    // Only the provider is stored, so the Context is looked up at get() time, not at construction.
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseClient get() {
    return provideDatabaseClient(contextProvider.get());
  }

  public static SettingsModule_ProvideDatabaseClientFactory create(
      Provider<Context> contextProvider) {
    return new SettingsModule_ProvideDatabaseClientFactory(contextProvider);
  }

  public static DatabaseClient provideDatabaseClient(Context context) {
    // A null module result raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(SettingsModule.INSTANCE.provideDatabaseClient(context));
  }
}
