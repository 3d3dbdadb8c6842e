package com.lanmetra.esv.di

import com.lanmetra.esv.remote.di.SkyhookServiceProvider
import com.lanmetra.esv.remote.gateways.UserSkyhookDataSource
import com.lanmetra.esv.user.data.UserRemoteDataSource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Hilt module for remote user data source.
 * Provides UserRemoteDataSource interface.
 */
@Module
@InstallIn(SingletonComponent::class)
class UserModule {

    /**
     * Hands out the user source as its interface, backed by Skyhook, with one instance for the
     * app.
     */
    @Provides
    @Singleton
    fun provideRemoteUserDataSource(
        skyhookServiceProvider: SkyhookServiceProvider
    ): UserRemoteDataSource {
        return UserSkyhookDataSource(skyhookServiceProvider)
    }
}
