/*
 * Builds a FormattedBibleTextSource from five inputs: the Bible text and highlights repositories,
 * the chapter meta and chapter text processors, and an Android Context. The constructor only
 * stores the five providers, and nothing is resolved until get(). get() pulls one value from each
 * provider in field order and passes them, in the same order, through the static helper to
 * BibleTextViewModule.INSTANCE. The helper rejects a null result with NullPointerException, so
 * callers of get() never receive null.
 */
package com.lanmetra.esv.di;

import android.content.Context;

import com.lanmetra.esv.data.bible.BibleTextRepository;
import com.lanmetra.esv.data.bible.ChapterMetaProcessor;
import com.lanmetra.esv.data.bible.ChapterTextProcessor;
import com.lanmetra.esv.data.bible.FormattedBibleTextSource;
import com.lanmetra.esv.data.highlights.HighlightsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BibleTextViewModule_ProvideFormattedBibleTextSourceFactory implements Factory<FormattedBibleTextSource> {
  private final Provider<BibleTextRepository> bibleTextRepoProvider;

  private final Provider<HighlightsRepository> highlightsRepoProvider;

  private final Provider<ChapterMetaProcessor> chapterMetaProcessorProvider;

  private final Provider<ChapterTextProcessor> chapterTextProcessorProvider;

  /**
   * The Context is requested last, after the two repositories and the two processors.
   */
  private final Provider<Context> contextProvider;

  public BibleTextViewModule_ProvideFormattedBibleTextSourceFactory(
      Provider<BibleTextRepository> bibleTextRepoProvider,
      Provider<HighlightsRepository> highlightsRepoProvider,
      Provider<ChapterMetaProcessor> chapterMetaProcessorProvider,
      Provider<ChapterTextProcessor> chapterTextProcessorProvider,
      Provider<Context> contextProvider) {
    this.bibleTextRepoProvider = bibleTextRepoProvider;
    this.highlightsRepoProvider = highlightsRepoProvider;
    this.chapterMetaProcessorProvider = chapterMetaProcessorProvider;
    this.chapterTextProcessorProvider = chapterTextProcessorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FormattedBibleTextSource get() {
    // Java evaluates arguments left to right, so the repositories are obtained before the
    // processors and the Context comes last. An exception from any provider stops get() before the
    // module is called.
    return provideFormattedBibleTextSource(bibleTextRepoProvider.get(), highlightsRepoProvider.get(), chapterMetaProcessorProvider.get(), chapterTextProcessorProvider.get(), contextProvider.get());
  }

  public static BibleTextViewModule_ProvideFormattedBibleTextSourceFactory create(
      Provider<BibleTextRepository> bibleTextRepoProvider,
      Provider<HighlightsRepository> highlightsRepoProvider,
      Provider<ChapterMetaProcessor> chapterMetaProcessorProvider,
      Provider<ChapterTextProcessor> chapterTextProcessorProvider,
      Provider<Context> contextProvider) {
    return new BibleTextViewModule_ProvideFormattedBibleTextSourceFactory(bibleTextRepoProvider, highlightsRepoProvider, chapterMetaProcessorProvider, chapterTextProcessorProvider, contextProvider);
  }

  /**
   * Lets callers that already hold all five inputs build the source without providers or a factory
   * instance.
   */
  public static FormattedBibleTextSource provideFormattedBibleTextSource(
      BibleTextRepository bibleTextRepo, HighlightsRepository highlightsRepo,
      ChapterMetaProcessor chapterMetaProcessor, ChapterTextProcessor chapterTextProcessor,
      Context context) {
    return Preconditions.checkNotNullFromProvides(BibleTextViewModule.INSTANCE.provideFormattedBibleTextSource(bibleTextRepo, highlightsRepo, chapterMetaProcessor, chapterTextProcessor, context));
  }
}
