package com.lanmetra.esv.di

import com.lanmetra.esv.router.NavGraphRouterImpl
import com.lanmetra.esv.routing.graphs.NavGraphRouter
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Hilt module for navigation router components.
 */
@Module
@InstallIn(SingletonComponent::class)
class RouterModule {
    
    /**
     * Provides the NavGraphRouter as a singleton.
     */
    @Provides
    @Singleton
    fun provideNavGraphRouter(): NavGraphRouter {
        // The router takes no dependencies, and the single instance is shared across the whole
        // app.
        return NavGraphRouterImpl()
    }
}
