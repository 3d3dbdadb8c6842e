package com.lanmetra.esv.user.di

import android.content.Context
import androidx.credentials.CredentialManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * The system credential store, where the sign-in password is offered for saving and read back.
 */
@Module
@InstallIn(SingletonComponent::class)
class CredentialManagerModule {

    @Provides
    fun provideCredentialManager(@ApplicationContext context: Context): CredentialManager {
        return CredentialManager.create(context)
    }
}
