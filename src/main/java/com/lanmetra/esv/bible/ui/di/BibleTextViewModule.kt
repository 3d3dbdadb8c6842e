/*
 * Builds a FormattedBibleTextSource for Dagger. It passes the injected repository, the highlight
 * use case and both processors through unchanged, and adds a ThemedColors set read from the
 * injected Context's theme.
 */
package com.lanmetra.esv.bible.ui.di

import android.content.Context
import com.lanmetra.esv.bible.data.BibleTextRepository
import com.lanmetra.esv.bible.ui.data.BiblePassageTextProcessor
import com.lanmetra.esv.bible.ui.data.ChapterMetaProcessor
import com.lanmetra.esv.bible.ui.data.FormattedBibleTextSource
import com.lanmetra.esv.highlights.domain.interactor.GetHighlightsForChapterUseCase
import com.lanmetra.esv.ui.R
import com.lanmetra.esv.utils.getThemedColor
import dagger.Module
import dagger.Provides

/**
 * Declared as a Kotlin object, so Dagger can call the provider without creating a module instance.
 */
@Module
object BibleTextViewModule {

    /**
     * This provider has no scope annotation, so Dagger runs it for each injection and reads the
     * theme colors again every time.
     */
    @Provides
    fun provideFormattedBibleTextSource(
        bibleTextRepo: BibleTextRepository,
        getHighlightsForChapter: GetHighlightsForChapterUseCase,
        chapterMetaProcessor: ChapterMetaProcessor,
        biblePassageTextProcessor: BiblePassageTextProcessor,
        context: Context,
    ): FormattedBibleTextSource {
        // The arguments are positional, so their order must match the ThemedColors constructor;
        // otherwise colors, such as subdued and default text, are silently swapped.
        val colors = FormattedBibleTextSource.ThemedColors(
          context.getThemedColor(R.attr.textSubdued),
          context.getThemedColor(R.attr.textDefault),
          context.getThemedColor(R.attr.redLetterTextColor),
          context.getThemedColor(R.attr.telvebexBlue),
          context.getThemedColor(R.attr.blueHighlightColor),
          context.getThemedColor(R.attr.redHighlightColor),
          context.getThemedColor(R.attr.yellowHighlightColor),
          context.getThemedColor(R.attr.greenHighlightColor),
          context.getThemedColor(R.attr.purpleHighlightColor),
          context.getThemedColor(R.attr.goldHighlightColor),
        )
        return FormattedBibleTextSource(
            bibleTextRepo,
            getHighlightsForChapter,
            chapterMetaProcessor,
            biblePassageTextProcessor,
            colors,
        )
    }
}
