/*
 * Obtains the AudioVoicesDao from the AppDatabase. get() resolves the database from its provider
 * and asks DatabaseModule.INSTANCE for the DAO, and a NullPointerException is thrown if none comes
 * back.
 */
package com.lanmetra.esv.di;

import com.lanmetra.esv.database.AppDatabase;
import com.lanmetra.esv.database.audiovoices.AudioVoicesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideAudioVoicesDaoFactory implements Factory<AudioVoicesDao> {
  /**
   * The provider is stored unresolved, so the database is only requested from it once get() is
   * called.
   */
  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideAudioVoicesDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public AudioVoicesDao get() {
    return provideAudioVoicesDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideAudioVoicesDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideAudioVoicesDaoFactory(dbProvider);
  }

  public static AudioVoicesDao provideAudioVoicesDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAudioVoicesDao(db));
  }
}
