/*
 * Produces a ChapterTextProcessor for an Android Context. get() pulls the Context from its
 * provider on every call and passes it through the static helper to BibleTextDataModule.INSTANCE.
 */
package com.lanmetra.esv.di;

import android.content.Context;

import com.lanmetra.esv.data.bible.ChapterTextProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BibleTextDataModule_ProvideChapterTextProcessorFactory implements Factory<ChapterTextProcessor> {
  private final Provider<Context> contextProvider;

  public BibleTextDataModule_ProvideChapterTextProcessorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChapterTextProcessor get() {
    return provideChapterTextProcessor(contextProvider.get());
  }

  public static BibleTextDataModule_ProvideChapterTextProcessorFactory create(
      Provider<Context> contextProvider) {
    return new BibleTextDataModule_ProvideChapterTextProcessorFactory(contextProvider);
  }

  /**
   * This is the direct entry point when the Context is already known. A null result from the
   * module is turned into a NullPointerException here.
   */
  public static ChapterTextProcessor provideChapterTextProcessor(Context context) {
    return Preconditions.checkNotNullFromProvides(BibleTextDataModule.INSTANCE.provideChapterTextProcessor(context));
  }
}
