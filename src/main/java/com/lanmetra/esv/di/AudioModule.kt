package com.lanmetra.esv.di

import android.content.Context
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.lanmetra.esv.audio.data.voices.AudioVoicesLocalDataSource
import com.lanmetra.esv.audio.playback.AudioServiceConnection
import com.lanmetra.esv.audio.di.AudioBaseUrlProvider
import com.lanmetra.esv.database.audio.voices.AudioVoicesDao
import com.lanmetra.esv.database.audio.voices.AudioVoicesRoomDataSource
import com.lanmetra.esv.remote.BaseUrls
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.File
import javax.inject.Singleton

private const val AUDIO_CACHE_BYTES = 100L * 1024 * 1024

/**
 * Hilt module for audio module dependencies.
 */
@Module
@InstallIn(SingletonComponent::class)
class AudioModule {
    
    /**
     * Provides AudioVoicesLocalDataSource interface, backed by the Room DAO.
     */
    @Provides
    @Singleton
    fun provideAudioVoicesLocalDataSource(
        dao: AudioVoicesDao
    ): AudioVoicesLocalDataSource {
        // Callers depend on the interface, so a different storage backend only needs a change in
        // this provider.
        return AudioVoicesRoomDataSource(dao)
    }

    /**
     * The audio host from the one server setting, read on each URL built.
     */
    @Provides
    fun provideAudioUrl(): AudioBaseUrlProvider = AudioBaseUrlProvider { BaseUrls.audio }

    /**
     * One connection to the audio service for the app, so every screen sees the same playback.
     */
    @Provides
    @Singleton
    fun provideAudioServiceConnection(@ApplicationContext context: Context): AudioServiceConnection =
        AudioServiceConnection(context)

    /**
     * The ExoPlayer cache index, one per app.
     */
    @Provides
    @Singleton
    fun provideDatabaseProvider(@ApplicationContext context: Context): DatabaseProvider =
        ExoDatabaseProvider(context)

    /**
     * Played audio is kept in the app's cache folder, the least recently used dropped past
     * [AUDIO_CACHE_BYTES]. Singleton: only one SimpleCache may use the folder.
     */
    @Provides
    @Singleton
    fun provideCache(@ApplicationContext context: Context, databaseProvider: DatabaseProvider): Cache =
        SimpleCache(
            File(context.cacheDir, "audio"),
            LeastRecentlyUsedCacheEvictor(AUDIO_CACHE_BYTES),
            databaseProvider,
        )

    @Provides
    fun provideDataSourceFactory(@ApplicationContext context: Context): DefaultDataSourceFactory =
        DefaultDataSourceFactory(context)

    /**
     * Reads from the cache, and from the network through [dataSourceFactory] on a miss.
     */
    @Provides
    fun provideCacheDataSourceFactory(
        cache: Cache,
        dataSourceFactory: DefaultDataSourceFactory,
    ): CacheDataSource.Factory =
        CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(dataSourceFactory)

    @Provides
    fun provideDefaultMediaSourceFactory(
        cacheDataSourceFactory: CacheDataSource.Factory,
    ): DefaultMediaSourceFactory = DefaultMediaSourceFactory(cacheDataSourceFactory)

    @Provides
    fun provideProgressiveMediaSourceFactory(
        cacheDataSourceFactory: CacheDataSource.Factory,
    ): ProgressiveMediaSource.Factory = ProgressiveMediaSource.Factory(cacheDataSourceFactory)
}
