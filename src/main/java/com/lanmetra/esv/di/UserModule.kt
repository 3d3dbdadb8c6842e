package com.lanmetra.esv.di

import android.content.Context
import com.lanmetra.esv.dbclient.DatabaseClient
import com.lanmetra.esv.remote.di.SkyhookServiceProvider
import com.lanmetra.esv.remote.gateways.UserSkyhookDataSource
import com.lanmetra.esv.sync.ApiManager
import com.lanmetra.esv.user.DbClientUserLocalDataSource
import com.lanmetra.esv.user.data.UserLocalDataSource
import com.lanmetra.esv.user.data.UserRemoteDataSource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Hilt module for the user data sources.
 * Provides the UserRemoteDataSource and UserLocalDataSource interfaces.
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

    /**
     * The signed-in user is kept in the legacy store, where the legacy screens and server tasks
     * read the token.
     */
    @Provides
    @Singleton
    fun provideLocalUserDataSource(
        dbClient: DatabaseClient,
        apiManager: ApiManager,
        @ApplicationContext appContext: Context
    ): UserLocalDataSource {
        return DbClientUserLocalDataSource(dbClient, apiManager, appContext)
    }
}
