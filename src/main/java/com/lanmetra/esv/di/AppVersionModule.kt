/*
 * Makes Hilt hand a PackageAppVersionProvider to anything in the app-wide component that asks for
 * an AppVersionProvider.
 */
package com.lanmetra.esv.di

import com.lanmetra.esv.domain.data.AppVersionProvider
import com.lanmetra.esv.domain.data.PackageAppVersionProvider
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The running app's version, read from its package.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class AppVersionModule {
    @Binds
    abstract fun bindAppVersionProvider(provider: PackageAppVersionProvider): AppVersionProvider
}
