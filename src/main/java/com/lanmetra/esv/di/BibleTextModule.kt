/*
 * Hilt bindings in the singleton component that build a Bible text repository from a data source
 * made with the application context and an in-memory cache; each injection gets a new data source
 * and a new repository.
 */
package com.lanmetra.esv.di

import android.content.Context

import com.lanmetra.esv.data.bible.BibleTextDataSource
import com.lanmetra.esv.data.bible.BibleTextFileDataSource
import com.lanmetra.esv.data.bible.BibleTextMemCache
import com.lanmetra.esv.data.bible.BibleTextRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object BibleTextModule {

    @Provides
    fun provideBibleTextDataSource(
        @ApplicationContext context: Context
    ): BibleTextDataSource {
        return BibleTextFileDataSource(context)
    }

    /**
     * Only this binding is scoped, so every repository shares one cache; without the scope each
     * repository would get its own cache.
     */
    @Provides
    @Singleton
    fun provideBibleTextMemCache(): BibleTextMemCache {
        return BibleTextMemCache()
    }

    @Provides
    fun provideBibleTextRepository(
        dataSource: BibleTextDataSource,
        cache: BibleTextMemCache
    ): BibleTextRepository {
        return BibleTextRepository(
            dataSource,
            cache
        )
    }
}
