package com.lanmetra.esv.di

import com.lanmetra.esv.audio.data.music.MusicArtistLocalDataSource
import com.lanmetra.esv.database.AppDatabase
import com.lanmetra.esv.database.audio.music.MusicArtistsDao
import com.lanmetra.esv.database.audio.music.MusicArtistsRoomDataSource
import com.lanmetra.esv.database.audio.voices.AudioVoicesDao
import com.lanmetra.esv.database.library.LibraryItemContentDao
import com.lanmetra.esv.database.library.LibraryItemDao
import com.lanmetra.esv.database.library.LibraryRoomDataSource
import com.lanmetra.esv.database.playlists.PlaylistsDao
import com.lanmetra.esv.database.playlists.PlaylistsRoomDataSource
import com.lanmetra.esv.database.readingplans.ReadingPlanDao
import com.lanmetra.esv.database.readingplans.ReadingPlanMetaDao
import com.lanmetra.esv.database.readingplans.ReadingPlanRoomDataSource
import com.lanmetra.esv.library.data.LibraryLocalDataSource
import com.lanmetra.esv.playlists.data.PlaylistsLocalDataSource
import com.lanmetra.esv.readingplans.data.ReadingPlanLocalDataSource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The Room stores of library content, reading plans, playlists, audio voices and music artists:
 * their DAOs and the local data sources they back. The audio voices data source is bound in
 * AudioModule.
 */
@Module
@InstallIn(SingletonComponent::class)
object RoomLibraryModule {

    // The library and reading-plan DAOs and data sources, as DatabaseModule provides them.
    @Provides
    @Singleton
    fun provideLibraryItemDao(db: AppDatabase): LibraryItemDao = db.libraryItemDao()

    @Provides
    @Singleton
    fun provideLibraryItemContentDao(db: AppDatabase): LibraryItemContentDao = db.libraryItemContentDao()

    @Provides
    @Singleton
    fun provideLibraryLocalDataSource(
        libraryItemDao: LibraryItemDao,
        libraryItemContentDao: LibraryItemContentDao,
    ): LibraryLocalDataSource =
        LibraryRoomDataSource(
            libraryItemDao = libraryItemDao, libraryItemContentDao = libraryItemContentDao
        )

    @Provides
    @Singleton
    fun provideReadingPlanDao(db: AppDatabase): ReadingPlanDao = db.readingPlanDao()

    @Provides
    @Singleton
    fun provideReadingPlanMetaDao(db: AppDatabase): ReadingPlanMetaDao = db.readingPlanMetaDao()

    @Provides
    @Singleton
    fun provideReadingPlanLocalDataSource(
        dao: ReadingPlanDao,
        metaDao: ReadingPlanMetaDao,
    ): ReadingPlanLocalDataSource =
        ReadingPlanRoomDataSource(dao = dao, metaDao = metaDao)

    @Provides
    @Singleton
    fun providePlaylistsDao(db: AppDatabase): PlaylistsDao = db.playlistsDao()

    @Provides
    @Singleton
    fun providePlaylistsLocalDataSource(dao: PlaylistsDao): PlaylistsLocalDataSource =
        PlaylistsRoomDataSource(dao)

    @Provides
    @Singleton
    fun provideAudioVoicesDao(db: AppDatabase): AudioVoicesDao = db.audioVoicesDao()

    @Provides
    @Singleton
    fun provideMusicArtistsDao(db: AppDatabase): MusicArtistsDao = db.musicArtistsDao()

    @Provides
    @Singleton
    fun provideMusicArtistLocalDataSource(dao: MusicArtistsDao): MusicArtistLocalDataSource =
        MusicArtistsRoomDataSource(dao)
}
