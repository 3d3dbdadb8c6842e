package com.lanmetra.esv.di

import com.lanmetra.esv.audio.data.voices.AudioVoicesLocalDataSource
import com.lanmetra.esv.database.audio.voices.AudioVoicesDao
import com.lanmetra.esv.database.audio.voices.AudioVoicesRoomDataSource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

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
}
