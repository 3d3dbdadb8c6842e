/*
 * Provides WorkManager and the content-image download use case as singletons.
 * WorkManager.getInstance is called once with the application context, and that instance is reused
 * for every injection. The use case gets the same application context with the image downloader
 * and library repository.
 */
package com.lanmetra.esv.di

import android.content.Context
import androidx.work.WorkManager
import com.lanmetra.esv.library.data.ImageDownloader
import com.lanmetra.esv.library.data.LibraryRepository
import com.lanmetra.esv.library.domain.interactor.DownloadContentImagesUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Declared as a class rather than an object, so Hilt creates an instance of this module to call
 * its non-static provider methods.
 */
@Module
@InstallIn(SingletonComponent::class)
class WorkManagerModule {

    @Provides
    @Singleton
    fun provideWorkManager(
        @ApplicationContext appContext: Context,
    ): WorkManager = WorkManager.getInstance(appContext)

    /**
     * The use case runs its image downloads in GlobalScope, so they can outlive the screen that
     * started them.
     */
    @Provides
    @Singleton
    fun provideDownloadContentImagesUseCase(
        @ApplicationContext appContext: Context,
        imageDownloader: ImageDownloader,
        libraryRepo: LibraryRepository,
    ): DownloadContentImagesUseCase =
        DownloadContentImagesUseCase(
            applicationContext = appContext,
            imageDownloader = imageDownloader,
            libraryRepo = libraryRepo,
        )
}
