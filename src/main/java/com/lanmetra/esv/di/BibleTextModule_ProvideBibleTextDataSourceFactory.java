/*
 * Supplies a BibleTextDataSource by passing a Context from contextProvider to
 * BibleTextModule.INSTANCE.provideBibleTextDataSource. The module is reached through its static
 * INSTANCE, so unlike the audio factories this one holds no module field and create takes only the
 * context provider.
 */
package com.lanmetra.esv.di;

import android.content.Context;

import com.lanmetra.esv.data.bible.BibleTextDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BibleTextModule_ProvideBibleTextDataSourceFactory implements Factory<BibleTextDataSource> {
  private final Provider<Context> contextProvider;

  public BibleTextModule_ProvideBibleTextDataSourceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BibleTextDataSource get() {
    // Gets the context at each call and calls the module again; no data source is kept.
    return provideBibleTextDataSource(contextProvider.get());
  }

  public static BibleTextModule_ProvideBibleTextDataSourceFactory create(
      Provider<Context> contextProvider) {
    return new BibleTextModule_ProvideBibleTextDataSourceFactory(contextProvider);
  }

  public static BibleTextDataSource provideBibleTextDataSource(Context context) {
    // Throws NullPointerException if the module returns null, so callers never receive a null data
    // source.
    return Preconditions.checkNotNullFromProvides(BibleTextModule.INSTANCE.provideBibleTextDataSource(context));
  }
}
