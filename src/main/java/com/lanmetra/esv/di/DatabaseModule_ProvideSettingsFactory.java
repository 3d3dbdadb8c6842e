/*
 * Supplies the database Settings model built from the application Context. get() asks the context
 * provider for a Context and passes it to DatabaseModule.INSTANCE.provideSettings, and a null
 * result is rejected.
 */
package com.lanmetra.esv.di;

import android.content.Context;

import com.lanmetra.esv.database.models.bible.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideSettingsFactory implements Factory<Settings> {
  private final Provider<Context> appContextProvider;

  /**
   * The provider is kept rather than called here, so the Context is requested on each get().
   */
  public DatabaseModule_ProvideSettingsFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public Settings get() {
    return provideSettings(appContextProvider.get());
  }

  public static DatabaseModule_ProvideSettingsFactory create(
      Provider<Context> appContextProvider) {
    return new DatabaseModule_ProvideSettingsFactory(appContextProvider);
  }

  public static Settings provideSettings(Context appContext) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideSettings(appContext));
  }
}
