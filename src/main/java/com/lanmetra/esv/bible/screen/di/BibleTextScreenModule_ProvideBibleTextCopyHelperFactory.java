/*
 * Supplies a BibleTextCopyHelper for dependency injection by taking a navigator, copy settings, a
 * verse data source, a formatted text source and a Context from five providers and handing them to
 * the provide method of the BibleTextScreenModule INSTANCE. Each get() call resolves all five
 * providers afresh, and the module's result is checked for null before it is returned.
 */
package com.lanmetra.esv.bible.screen.di;

import android.content.Context;

import com.lanmetra.esv.bible.data.BibleVerseDataSource;
import com.lanmetra.esv.bible.screen.copying.BibleTextCopyHelper;
import com.lanmetra.esv.bible.ui.data.FormattedBibleTextSource;
import com.lanmetra.esv.bibleref.utils.BibleRefNavigator;
import com.lanmetra.esv.settings.CopySettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BibleTextScreenModule_ProvideBibleTextCopyHelperFactory implements Factory<BibleTextCopyHelper> {
  /**
   * Providers are held instead of resolved values, so nothing is looked up until get() runs; the
   * constructor stores them without any checks.
   */
  private final Provider<BibleRefNavigator> bibleRefNavigatorProvider;

  private final Provider<CopySettings> copySettingsProvider;

  private final Provider<BibleVerseDataSource> bibleVerseDataSourceProvider;

  private final Provider<FormattedBibleTextSource> formattedBibleTextSourceProvider;

  private final Provider<Context> contextProvider;

  public BibleTextScreenModule_ProvideBibleTextCopyHelperFactory(
      Provider<BibleRefNavigator> bibleRefNavigatorProvider,
      Provider<CopySettings> copySettingsProvider,
      Provider<BibleVerseDataSource> bibleVerseDataSourceProvider,
      Provider<FormattedBibleTextSource> formattedBibleTextSourceProvider,
      Provider<Context> contextProvider) {
    this.bibleRefNavigatorProvider = bibleRefNavigatorProvider;
    this.copySettingsProvider = copySettingsProvider;
    this.bibleVerseDataSourceProvider = bibleVerseDataSourceProvider;
    this.formattedBibleTextSourceProvider = formattedBibleTextSourceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BibleTextCopyHelper get() {
    // Arguments are evaluated left to right, so the navigator provider is asked first and the
    // Context provider last, in the order provideBibleTextCopyHelper declares its parameters.
    return provideBibleTextCopyHelper(bibleRefNavigatorProvider.get(), copySettingsProvider.get(), bibleVerseDataSourceProvider.get(), formattedBibleTextSourceProvider.get(), contextProvider.get());
  }

  /**
   * Returns a new factory on every call and only wraps the constructor.
   */
  public static BibleTextScreenModule_ProvideBibleTextCopyHelperFactory create(
      Provider<BibleRefNavigator> bibleRefNavigatorProvider,
      Provider<CopySettings> copySettingsProvider,
      Provider<BibleVerseDataSource> bibleVerseDataSourceProvider,
      Provider<FormattedBibleTextSource> formattedBibleTextSourceProvider,
      Provider<Context> contextProvider) {
    return new BibleTextScreenModule_ProvideBibleTextCopyHelperFactory(bibleRefNavigatorProvider, copySettingsProvider, bibleVerseDataSourceProvider, formattedBibleTextSourceProvider, contextProvider);
  }

  public static BibleTextCopyHelper provideBibleTextCopyHelper(BibleRefNavigator bibleRefNavigator,
      CopySettings copySettings, BibleVerseDataSource bibleVerseDataSource,
      FormattedBibleTextSource formattedBibleTextSource, Context context) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException here, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(BibleTextScreenModule.INSTANCE.provideBibleTextCopyHelper(bibleRefNavigator, copySettings, bibleVerseDataSource, formattedBibleTextSource, context));
  }
}
