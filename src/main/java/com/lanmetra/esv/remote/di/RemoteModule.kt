/*
 * Provides app-wide singletons: one download observer, which feeds one Skyhook service provider,
 * which every gateway below receives. Each provider method binds a feature's remote interface, so
 * code asking for it, such as PlaylistsRepository for PlaylistsRemoteDataSource, gets the matching
 * Skyhook gateway.
 */
package com.lanmetra.esv.remote.di

import com.telvebex.logging.CrashReporter
import com.lanmetra.esv.audio.data.music.MusicArtistsRemoteDataSource
import com.lanmetra.esv.audio.data.voices.AudioVoicesRemoteDataSource
import com.lanmetra.esv.home.data.HomeVerseRemoteDataSource
import com.lanmetra.esv.notifications.data.AppUpdateRemoteDataSource
import com.lanmetra.esv.playlists.data.PlaylistsRemoteDataSource
import com.lanmetra.esv.remote.DownloadProgressObserver
import com.lanmetra.esv.remote.gateways.AppUpdatesSkyhookDataSource
import com.lanmetra.esv.remote.gateways.AudioVoicesSkyhookDataSource
import com.lanmetra.esv.remote.gateways.HomeVerseSkyhookDataSource
import com.lanmetra.esv.remote.gateways.MusicArtistsSkyhookDataSource
import com.lanmetra.esv.remote.gateways.PlaylistsSkyhookDataSource
import com.lanmetra.esv.remote.gateways.WebSubscriptionSkyhookDataSource
import com.lanmetra.esv.subscriptions.web.WebSubscriptionRemoteDataSource
import com.lanmetra.esv.user.data.UserLocalDataSource
import com.lanmetra.esv.user.domain.interactor.IsLoggedInUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Hilt module for the Skyhook service provider and the remote data sources that
 * [com.lanmetra.esv.di.NetworkModule] and [com.lanmetra.esv.di.UserModule] do not bind.
 */
@Module
@InstallIn(SingletonComponent::class)
class RemoteModule {

    /**
     * One observer for the app, shared by the Skyhook client and the library download that reads
     * its progress.
     */
    @Provides
    @Singleton
    fun provideObservableProgressListener(): DownloadProgressObserver = DownloadProgressObserver()

    /**
     * Takes the login check and the user store so each request can carry the signed-in user's
     * token, and the shared observer so Skyhook downloads report the bytes they read.
     */
    @Provides
    @Singleton
    fun provideSkyhookServiceProvider(
        isLoggedIn: IsLoggedInUseCase,
        userLocalDataSource: UserLocalDataSource,
        observableProgressListener: DownloadProgressObserver,
    ): SkyhookServiceProvider =
        SkyhookServiceProviderImpl(isLoggedIn, userLocalDataSource, observableProgressListener)

    /**
     * The only gateway here that is also given the crash reporter.
     */
    @Provides
    @Singleton
    fun provideAppUpdateRemoteDataSource(
        skyhookServiceProvider: SkyhookServiceProvider,
        crashReporter: CrashReporter,
    ): AppUpdateRemoteDataSource = AppUpdatesSkyhookDataSource(skyhookServiceProvider, crashReporter)

    @Provides
    @Singleton
    fun provideAudioVoicesRemoteDataSource(
        skyhookServiceProvider: SkyhookServiceProvider,
    ): AudioVoicesRemoteDataSource = AudioVoicesSkyhookDataSource(skyhookServiceProvider)

    /**
     * The home verse gateway, built over the same shared Skyhook provider.
     */
    @Provides
    @Singleton
    fun provideHomeVerseRemoteDataSource(
        skyhookServiceProvider: SkyhookServiceProvider,
    ): HomeVerseRemoteDataSource = HomeVerseSkyhookDataSource(skyhookServiceProvider)

    /**
     * The music artists gateway, built over the shared provider.
     */
    @Provides
    @Singleton
    fun provideMusicArtistsRemoteDataSource(
        skyhookServiceProvider: SkyhookServiceProvider,
    ): MusicArtistsRemoteDataSource = MusicArtistsSkyhookDataSource(skyhookServiceProvider)

    /**
     * Feeds PlaylistsRepository's server fetch of all playlist data.
     */
    @Provides
    @Singleton
    fun providePlaylistsRemoteDataSource(
        skyhookServiceProvider: SkyhookServiceProvider,
    ): PlaylistsRemoteDataSource = PlaylistsSkyhookDataSource(skyhookServiceProvider)

    /**
     * The web subscription gateway, built over the shared provider.
     */
    @Provides
    @Singleton
    fun provideWebSubscriptionRemoteDataSource(
        skyhookServiceProvider: SkyhookServiceProvider,
    ): WebSubscriptionRemoteDataSource = WebSubscriptionSkyhookDataSource(skyhookServiceProvider)
}
