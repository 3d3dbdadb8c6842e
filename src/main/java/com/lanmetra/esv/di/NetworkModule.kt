package com.lanmetra.esv.di

import com.lanmetra.esv.library.data.LibraryRemoteDataSource
import com.lanmetra.esv.readingplans.data.ReadingPlanRemoteDataSource
import com.lanmetra.esv.remote.DownloadProgressObserver
import com.lanmetra.esv.remote.di.SkyhookServiceProvider
import com.lanmetra.esv.remote.gateways.LibrarySkyhookDataSource
import com.lanmetra.esv.remote.gateways.ReadingPlanSkyhookDataSource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Hilt module for remote data sources.
 * Provides remote data source interfaces.
 */
@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    /**
     * The download progress observer is passed only to the library source; the reading plan source
     * takes the Skyhook provider alone.
     */
    @Provides
    @Singleton
    fun provideLibraryRemoteDataSource(
        skyhookServiceProvider: SkyhookServiceProvider,
        downloadProgressObserver: DownloadProgressObserver
    ): LibraryRemoteDataSource {
        return LibrarySkyhookDataSource(skyhookServiceProvider, downloadProgressObserver)
    }

    /**
     * Shares the same singleton SkyhookServiceProvider as the library and user sources.
     */
    @Provides
    @Singleton
    fun provideReadingPlanRemoteDataSource(
        skyhookServiceProvider: SkyhookServiceProvider
    ): ReadingPlanRemoteDataSource {
        return ReadingPlanSkyhookDataSource(skyhookServiceProvider)
    }
}
