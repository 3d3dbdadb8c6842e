/*
 * Creates a BibleVerseDataSource through DatabaseModule.INSTANCE from an Android Context rather
 * than from the AppDatabase. The Context is fetched from its provider at each get() call.
 */
package com.lanmetra.esv.di;

import android.content.Context;

import com.lanmetra.esv.search.data.BibleVerseDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideBibleVerseDataSourceFactory implements Factory<BibleVerseDataSource> {
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideBibleVerseDataSourceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BibleVerseDataSource get() {
    // Each call makes a fresh module call, because this factory keeps no result.
    return provideBibleVerseDataSource(contextProvider.get());
  }

  public static DatabaseModule_ProvideBibleVerseDataSourceFactory create(
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideBibleVerseDataSourceFactory(contextProvider);
  }

  /**
   * This static path is used when the Context is already available. It throws NullPointerException
   * if the module yields null.
   */
  public static BibleVerseDataSource provideBibleVerseDataSource(Context context) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideBibleVerseDataSource(context));
  }
}
