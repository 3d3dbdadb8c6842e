package com.lanmetra.esv.di

import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.library.data.LibraryRemoteDataSource
import com.lanmetra.esv.library.work.ImageDownloader
import com.lanmetra.esv.readingplans.data.ReadingPlanRemoteDataSource
import com.lanmetra.esv.remote.DownloadProgressObserver
import com.lanmetra.esv.remote.SkyhookService
import com.lanmetra.esv.remote.di.SkyhookServiceProvider
import com.lanmetra.esv.remote.gateways.ImageDownloaderImpl
import com.lanmetra.esv.remote.gateways.LibrarySkyhookDataSource
import com.lanmetra.esv.remote.gateways.ReadingPlanSkyhookDataSource
import com.lanmetra.esv.sync.ApiManager
import com.lanmetra.esv.utils.ApiManagerImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient

/**
 * Hilt module for remote data sources.
 * Provides remote data source interfaces, the legacy API manager and the HTTP clients.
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

    @Provides
    @Singleton
    fun provideApiManager(): ApiManager = ApiManagerImpl()

    /**
     * The client of the Skyhook API: X-APIKEY, and X-USERAUTH with the token of the signed-in user
     * as the legacy store keeps it, read at each request.
     */
    @Provides
    @Singleton
    @SkyhookOkHttpClient
    fun provideSkyhookOkHttpClient(
        db: DatabaseClient,
        downloadProgressObserver: DownloadProgressObserver
    ): OkHttpClient = SkyhookService.createClient(downloadProgressObserver) { db.user.auth_key }

    @Provides
    @Singleton
    fun provideSkyhookService(@SkyhookOkHttpClient client: OkHttpClient): SkyhookService =
        SkyhookService.create(client)

    /**
     * A client without the API's headers, for files on other hosts such as images.
     */
    @Provides
    @Singleton
    @GenericOkHttpClient
    fun provideGenericOkHttpClient(): OkHttpClient = OkHttpClient.Builder().build()

    /**
     * The content image worker's downloader, over the generic client.
     */
    @Provides
    fun provideImageDownloader(impl: ImageDownloaderImpl): ImageDownloader = impl
}
