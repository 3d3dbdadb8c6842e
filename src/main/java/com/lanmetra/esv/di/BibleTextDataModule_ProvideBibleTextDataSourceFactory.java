/*
 * Creates a BibleTextDataSource from an Android Context, which is fetched from the context
 * provider at every get() call and passed to the shared BibleTextDataModule object.
 */
package com.lanmetra.esv.di;

import android.content.Context;

import com.lanmetra.esv.data.bible.BibleTextDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BibleTextDataModule_ProvideBibleTextDataSourceFactory implements Factory<BibleTextDataSource> {
  private final Provider<Context> contextProvider;

  public BibleTextDataModule_ProvideBibleTextDataSourceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BibleTextDataSource get() {
    return provideBibleTextDataSource(contextProvider.get());
  }

  public static BibleTextDataModule_ProvideBibleTextDataSourceFactory create(
      Provider<Context> contextProvider) {
    return new BibleTextDataModule_ProvideBibleTextDataSourceFactory(contextProvider);
  }

  public static BibleTextDataSource provideBibleTextDataSource(Context context) {
    // Calls the module through its single INSTANCE, so this factory stores no module object. A
    // null return raises NullPointerException here instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(BibleTextDataModule.INSTANCE.provideBibleTextDataSource(context));
  }
}
