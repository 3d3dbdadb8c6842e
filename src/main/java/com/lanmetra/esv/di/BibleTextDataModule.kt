/*
 * Provides the Bible text and highlights layers as app-wide singletons. BibleTextRepository gets
 * the file data source and the memory cache bound below, and HighlightsRepository gets a
 * HighlightsSqliteDataSource built on the shared DatabaseClient. Consumers ask for the abstract
 * types, so the concrete classes are named only here. The two chapter processors are also provided
 * once for the whole app.
 */
package com.lanmetra.esv.di

import android.content.Context
import com.lanmetra.esv.data.bible.BibleTextDataSource
import com.lanmetra.esv.data.bible.BibleTextFileDataSource
import com.lanmetra.esv.data.bible.BibleTextMemCache
import com.lanmetra.esv.data.bible.BibleTextRepository
import com.lanmetra.esv.data.bible.ChapterMetaProcessor
import com.lanmetra.esv.data.bible.ChapterTextProcessor
import com.lanmetra.esv.data.highlights.HighlightsDataSource
import com.lanmetra.esv.data.highlights.HighlightsRepository
import com.lanmetra.esv.data.highlights.HighlightsSqliteDataSource
import com.lanmetra.esv.dbclient.DatabaseClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object BibleTextDataModule {

    /**
     * Built with the application context rather than an activity's, because this singleton
     * outlives any activity.
     */
    @Provides
    @Singleton
    fun provideBibleTextDataSource(
        @ApplicationContext context: Context,
    ): BibleTextDataSource =
        BibleTextFileDataSource(context)

    /**
     * Only one cache exists per app. The repository below receives this same instance, so anything
     * else that injects BibleTextMemCache sees the same contents.
     */
    @Provides
    @Singleton
    fun provideBibleTextMemCache(): BibleTextMemCache =
        BibleTextMemCache()

    @Provides
    @Singleton
    fun provideBibleTextRepository(
        dataSource: BibleTextDataSource,
        cache: BibleTextMemCache,
    ): BibleTextRepository =
        BibleTextRepository(
            dataSource = dataSource,
            cache = cache,
        )

    /**
     * DatabaseClient has no provider in this module, so Hilt must find its binding elsewhere in
     * the singleton component, or the graph will not build.
     */
    @Singleton
    @Provides
    fun provideHighlightsDataSource(
        db: DatabaseClient,
    ): HighlightsDataSource = HighlightsSqliteDataSource(
        db = db,
    )

    @Singleton
    @Provides
    fun provideHighlightsRepository(
        dataSource: HighlightsDataSource,
    ): HighlightsRepository = HighlightsRepository(
        dataSource = dataSource,
    )

    @Provides
    @Singleton
    fun provideChapterMetaProcessor(): ChapterMetaProcessor =
        ChapterMetaProcessor()

    @Provides
    @Singleton
    fun provideChapterTextProcessor(
        @ApplicationContext context: Context,
    ): ChapterTextProcessor =
        ChapterTextProcessor(context)
}
