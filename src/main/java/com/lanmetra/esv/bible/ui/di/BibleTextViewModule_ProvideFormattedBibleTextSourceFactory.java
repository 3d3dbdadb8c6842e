/*
 * Builds a FormattedBibleTextSource from five dependencies: a BibleTextRepository, a
 * GetHighlightsForChapterUseCase, a ChapterMetaProcessor, a BiblePassageTextProcessor and a
 * Context. It passes them to BibleTextViewModule.INSTANCE.provideFormattedBibleTextSource. The two
 * processor types are the ones the BibleTextDataModule factories in this package supply, and the
 * result is the type BiblePassageView_MembersInjector injects. Each get() reads all five providers
 * anew and calls the module once.
 */
package com.lanmetra.esv.bible.ui.di;

import android.content.Context;

import com.lanmetra.esv.bible.data.BibleTextRepository;
import com.lanmetra.esv.bible.ui.data.BiblePassageTextProcessor;
import com.lanmetra.esv.bible.ui.data.ChapterMetaProcessor;
import com.lanmetra.esv.bible.ui.data.FormattedBibleTextSource;
import com.lanmetra.esv.highlights.domain.interactor.GetHighlightsForChapterUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BibleTextViewModule_ProvideFormattedBibleTextSourceFactory implements Factory<FormattedBibleTextSource> {
  /**
   * Each provider field is set once in the constructor and read only in get().
   */
  private final Provider<BibleTextRepository> bibleTextRepoProvider;

  private final Provider<GetHighlightsForChapterUseCase> getHighlightsForChapterProvider;

  private final Provider<ChapterMetaProcessor> chapterMetaProcessorProvider;

  private final Provider<BiblePassageTextProcessor> biblePassageTextProcessorProvider;

  private final Provider<Context> contextProvider;

  public BibleTextViewModule_ProvideFormattedBibleTextSourceFactory(
      Provider<BibleTextRepository> bibleTextRepoProvider,
      Provider<GetHighlightsForChapterUseCase> getHighlightsForChapterProvider,
      Provider<ChapterMetaProcessor> chapterMetaProcessorProvider,
      Provider<BiblePassageTextProcessor> biblePassageTextProcessorProvider,
      Provider<Context> contextProvider) {
    this.bibleTextRepoProvider = bibleTextRepoProvider;
    this.getHighlightsForChapterProvider = getHighlightsForChapterProvider;
    this.chapterMetaProcessorProvider = chapterMetaProcessorProvider;
    this.biblePassageTextProcessorProvider = biblePassageTextProcessorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FormattedBibleTextSource get() {
    // Arguments follow the module method's parameter order. All five providers are queried before
    // the module is called, so a provider that throws stops construction before the module runs.
    return provideFormattedBibleTextSource(bibleTextRepoProvider.get(), getHighlightsForChapterProvider.get(), chapterMetaProcessorProvider.get(), biblePassageTextProcessorProvider.get(), contextProvider.get());
  }

  public static BibleTextViewModule_ProvideFormattedBibleTextSourceFactory create(
      Provider<BibleTextRepository> bibleTextRepoProvider,
      Provider<GetHighlightsForChapterUseCase> getHighlightsForChapterProvider,
      Provider<ChapterMetaProcessor> chapterMetaProcessorProvider,
      Provider<BiblePassageTextProcessor> biblePassageTextProcessorProvider,
      Provider<Context> contextProvider) {
    return new BibleTextViewModule_ProvideFormattedBibleTextSourceFactory(bibleTextRepoProvider, getHighlightsForChapterProvider, chapterMetaProcessorProvider, biblePassageTextProcessorProvider, contextProvider);
  }

  /**
   * Static form for callers that already hold the five values; it skips the providers but keeps
   * the null check.
   */
  public static FormattedBibleTextSource provideFormattedBibleTextSource(
      BibleTextRepository bibleTextRepo,
      GetHighlightsForChapterUseCase getHighlightsForChapterUseCase,
      ChapterMetaProcessor chapterMetaProcessor,
      BiblePassageTextProcessor biblePassageTextProcessor, Context context) {
    // A null from the module method raises an exception here instead of being returned to the
    // caller.
    return Preconditions.checkNotNullFromProvides(BibleTextViewModule.INSTANCE.provideFormattedBibleTextSource(bibleTextRepo, getHighlightsForChapterUseCase, chapterMetaProcessor, biblePassageTextProcessor, context));
  }
}
