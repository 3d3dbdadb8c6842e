/*
 * Draws the playlists and music-artists DAOs from the app's AppDatabase and wraps each in its
 * Room-backed local data source. Each DAO provider feeds the data-source provider below it, and
 * all four are singletons, so every consumer shares one DAO and one data source per store.
 */
package com.lanmetra.esv.di

import com.lanmetra.esv.audio.data.music.MusicArtistLocalDataSource
import com.lanmetra.esv.database.AppDatabase
import com.lanmetra.esv.database.audio.music.MusicArtistsDao
import com.lanmetra.esv.database.audio.music.MusicArtistsRoomDataSource
import com.lanmetra.esv.database.playlists.PlaylistsDao
import com.lanmetra.esv.database.playlists.PlaylistsRoomDataSource
import com.lanmetra.esv.playlists.data.PlaylistsLocalDataSource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The Room stores of playlists and music artists: their DAOs and the local data sources they back.
 * The library, reading-plan and audio-voice DAOs (and the first two's data sources) are in
 * DatabaseModule; the audio voices data source is bound in AudioModule.
 */
@Module
@InstallIn(SingletonComponent::class)
object RoomLibraryModule {

    /**
     * AppDatabase is not provided in this module, so it must be bound elsewhere in the singleton
     * component for these providers to resolve.
     */
    @Provides
    @Singleton
    fun providePlaylistsDao(db: AppDatabase): PlaylistsDao = db.playlistsDao()

    @Provides
    @Singleton
    fun providePlaylistsLocalDataSource(dao: PlaylistsDao): PlaylistsLocalDataSource =
        PlaylistsRoomDataSource(dao)

    @Provides
    @Singleton
    fun provideMusicArtistsDao(db: AppDatabase): MusicArtistsDao = db.musicArtistsDao()

    @Provides
    @Singleton
    fun provideMusicArtistLocalDataSource(dao: MusicArtistsDao): MusicArtistLocalDataSource =
        MusicArtistsRoomDataSource(dao)
}
