package com.lanmetra.esv.di

import android.content.Context
import com.lanmetra.esv.R
import com.lanmetra.esv.data.bible.BibleTextRepository
import com.lanmetra.esv.data.bible.ChapterMetaProcessor
import com.lanmetra.esv.data.bible.ChapterTextProcessor
import com.lanmetra.esv.data.bible.FormattedBibleTextSource
import com.lanmetra.esv.data.highlights.HighlightsRepository
import com.lanmetra.esv.ui.getDisplaySettingsFlow
import com.lanmetra.esv.utils.getThemedColor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.qualifiers.ActivityContext

/**
 * Installed in ActivityComponent, so the fragments of an activity that ask get their own
 * FormattedBibleTextSource built from the app-wide repositories, in the colours of its theme.
 */
@Module
@InstallIn(ActivityComponent::class)
object BibleTextViewModule {

    /**
     * The theme colors are resolved once, when this is provided. A theme change does not reach an
     * existing source; only a recreated activity picks it up.
     */
    @Provides
    fun provideFormattedBibleTextSource(
        bibleTextRepo: BibleTextRepository,
        highlightsRepo: HighlightsRepository,
        chapterMetaProcessor: ChapterMetaProcessor,
        chapterTextProcessor: ChapterTextProcessor,
        @ActivityContext context: Context,
    ): FormattedBibleTextSource =
        FormattedBibleTextSource(
            bibleTextRepo,
            highlightsRepo,
            chapterMetaProcessor,
            chapterTextProcessor,
            context.getDisplaySettingsFlow(),
            FormattedBibleTextSource.ThemedColors(
                primaryTextColor = context.getThemedColor(R.attr.primaryTextColor),
                redLetterTextColor = context.getThemedColor(R.attr.redLetterTextColor),
                linkColor = context.getThemedColor(R.attr.telvebexBlue),
                blueHighlightColor = context.getThemedColor(R.attr.blueHighlightColor),
                redHighlightColor = context.getThemedColor(R.attr.redHighlightColor),
                goldHighlightColor = context.getThemedColor(R.attr.goldHighlightColor),
            )
        )
}
