/*
 * Builds FormattedBibleTextSource objects from six dependencies: a Bible text repository, a
 * highlights repository, chapter meta and chapter text processors, a Flow of DisplaySettings and a
 * set of themed colors. The factory stores one Provider per dependency and fetches nothing up
 * front. Each get() call asks every provider once, in constructor order, and passes the results to
 * newInstance, which forwards them unchanged to the FormattedBibleTextSource constructor. create()
 * and the public constructor do the same job, and neither touches the providers.
 */
package com.lanmetra.esv.data.bible;

import com.lanmetra.esv.data.highlights.HighlightsRepository;
import com.lanmetra.esv.settings.DisplaySettings;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.flow.Flow;

public final class FormattedBibleTextSource_Factory implements Factory<FormattedBibleTextSource> {
  private final Provider<BibleTextRepository> bibleTextRepoProvider;

  private final Provider<HighlightsRepository> highlightsRepoProvider;

  private final Provider<ChapterMetaProcessor> chapterMetaProcessorProvider;

  private final Provider<ChapterTextProcessor> chapterTextProcessorProvider;

  /**
   * The provider yields a Flow of DisplaySettings rather than a single settings snapshot; get()
   * passes the Flow along without collecting it.
   */
  private final Provider<Flow<DisplaySettings>> displaySettingsFlowProvider;

  private final Provider<FormattedBibleTextSource.ThemedColors> themedColorsProvider;

  public FormattedBibleTextSource_Factory(Provider<BibleTextRepository> bibleTextRepoProvider,
      Provider<HighlightsRepository> highlightsRepoProvider,
      Provider<ChapterMetaProcessor> chapterMetaProcessorProvider,
      Provider<ChapterTextProcessor> chapterTextProcessorProvider,
      Provider<Flow<DisplaySettings>> displaySettingsFlowProvider,
      Provider<FormattedBibleTextSource.ThemedColors> themedColorsProvider) {
    this.bibleTextRepoProvider = bibleTextRepoProvider;
    this.highlightsRepoProvider = highlightsRepoProvider;
    this.chapterMetaProcessorProvider = chapterMetaProcessorProvider;
    this.chapterTextProcessorProvider = chapterTextProcessorProvider;
    this.displaySettingsFlowProvider = displaySettingsFlowProvider;
    this.themedColorsProvider = themedColorsProvider;
  }

  @Override
  public FormattedBibleTextSource get() {
    // The six providers are read left to right in the order newInstance declares its parameters;
    // since every parameter has a distinct type, a misordered argument fails to compile instead of
    // passing the wrong object.
    return newInstance(bibleTextRepoProvider.get(), highlightsRepoProvider.get(), chapterMetaProcessorProvider.get(), chapterTextProcessorProvider.get(), displaySettingsFlowProvider.get(), themedColorsProvider.get());
  }

  public static FormattedBibleTextSource_Factory create(
      Provider<BibleTextRepository> bibleTextRepoProvider,
      Provider<HighlightsRepository> highlightsRepoProvider,
      Provider<ChapterMetaProcessor> chapterMetaProcessorProvider,
      Provider<ChapterTextProcessor> chapterTextProcessorProvider,
      Provider<Flow<DisplaySettings>> displaySettingsFlowProvider,
      Provider<FormattedBibleTextSource.ThemedColors> themedColorsProvider) {
    return new FormattedBibleTextSource_Factory(bibleTextRepoProvider, highlightsRepoProvider, chapterMetaProcessorProvider, chapterTextProcessorProvider, displaySettingsFlowProvider, themedColorsProvider);
  }

  /**
   * Direct construction path used by get(); callers that already hold all six objects can call it
   * without any providers.
   */
  public static FormattedBibleTextSource newInstance(BibleTextRepository bibleTextRepo,
      HighlightsRepository highlightsRepo, ChapterMetaProcessor chapterMetaProcessor,
      ChapterTextProcessor chapterTextProcessor, Flow<DisplaySettings> displaySettingsFlow,
      FormattedBibleTextSource.ThemedColors themedColors) {
    return new FormattedBibleTextSource(bibleTextRepo, highlightsRepo, chapterMetaProcessor, chapterTextProcessor, displaySettingsFlow, themedColors);
  }
}
