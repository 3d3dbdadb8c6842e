/*
 * Binds UpdateAllUserContentUseCase to the full sync. The provided object forwards each invoke to
 * SyncAllDataUseCase and returns its result unchanged. The binding is unscoped, so each injection
 * gets a new wrapper.
 */
package com.lanmetra.esv.sync.di

import com.lanmetra.esv.sync.domain.interactor.SyncAllDataUseCase
import com.lanmetra.esv.user.data.UpdateAllUserContentUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * What sign-in and sign-out start to bring the user's content up to date: the full sync.
 */
@Module
@InstallIn(SingletonComponent::class)
class SyncModule {

    @Provides
    fun provideUpdateAllUserContentUseCase(syncAllData: SyncAllDataUseCase): UpdateAllUserContentUseCase {
        return object : UpdateAllUserContentUseCase {
            override suspend fun invoke() = syncAllData()
        }
    }
}
