/*
 * Supplies the app-wide ApiConfig as an anonymous object. apiKey is fixed when the object is
 * created, while url has a getter, so BaseUrls.api is read again on every access.
 */
package com.lanmetra.esv.di

import com.lanmetra.esv.remote.BaseUrls
import com.lanmetra.esv.sync.di.ApiConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class SyncModule {

    @Provides
    @Singleton
    fun provideApiConfig(): ApiConfig = object : ApiConfig {
        override val apiKey: String = "YOUR_API_KEY"
        override val url: String get() = BaseUrls.api
    }
}
