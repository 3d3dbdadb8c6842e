/*
 * Supplies ShareVerseUseCase objects to Dagger from three providers: an Android Context, a
 * BibleVerseDataSource and a BibleRefNavigator. On each get() call, every provider is asked for a
 * value once, in that order, and the three values go to newInstance, which calls the constructor.
 * No instance is kept here, so any sharing depends on how each provider is scoped.
 */
package com.lanmetra.esv.bible.domain.interactor;

import android.content.Context;

import com.lanmetra.esv.search.data.BibleVerseDataSource;
import com.lanmetra.esv.bibleref.utils.BibleRefNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareVerseUseCase_Factory implements Factory<ShareVerseUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<BibleVerseDataSource> bibleVerseDataSourceProvider;

  private final Provider<BibleRefNavigator> bibleRefNavigatorProvider;

  public ShareVerseUseCase_Factory(Provider<Context> contextProvider,
      Provider<BibleVerseDataSource> bibleVerseDataSourceProvider,
      Provider<BibleRefNavigator> bibleRefNavigatorProvider) {
    this.contextProvider = contextProvider;
    this.bibleVerseDataSourceProvider = bibleVerseDataSourceProvider;
    this.bibleRefNavigatorProvider = bibleRefNavigatorProvider;
  }

  @Override
  public ShareVerseUseCase get() {
    return newInstance(contextProvider.get(), bibleVerseDataSourceProvider.get(), bibleRefNavigatorProvider.get());
  }

  /**
   * Only wraps the three providers and calls none of them, so no dependency is built until get()
   * runs.
   */
  public static ShareVerseUseCase_Factory create(Provider<Context> contextProvider,
      Provider<BibleVerseDataSource> bibleVerseDataSourceProvider,
      Provider<BibleRefNavigator> bibleRefNavigatorProvider) {
    return new ShareVerseUseCase_Factory(contextProvider, bibleVerseDataSourceProvider, bibleRefNavigatorProvider);
  }

  /**
   * Passes the three values to the constructor in the same order they arrive; get() uses it, and
   * so can code that already holds the dependencies.
   */
  public static ShareVerseUseCase newInstance(Context context,
      BibleVerseDataSource bibleVerseDataSource, BibleRefNavigator bibleRefNavigator) {
    return new ShareVerseUseCase(context, bibleVerseDataSource, bibleRefNavigator);
  }
}
