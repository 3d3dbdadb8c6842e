// Stand-in for the system credential service (Android's Credential Manager and the password providers behind it), which never answers under Robolectric: a CredentialManager of ours, on the library's own types, that the app is pointed at. Saved passwords live in memory.
package com.lanmetra.esv.stubcredentials

import android.app.PendingIntent
import android.content.Context
import android.os.CancellationSignal
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CreatePasswordRequest
import androidx.credentials.CreatePasswordResponse
import androidx.credentials.CredentialManager
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.GetPasswordOption
import androidx.credentials.PasswordCredential
import androidx.credentials.PrepareGetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import androidx.credentials.exceptions.NoCredentialException
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.Executor
import javax.inject.Singleton

/**
 * A password store with no prompt: saving a password keeps it (a second save for the same id
 * replaces it), and asking for a password gives the last one saved, or [NoCredentialException]
 * when there is none. Other credential types are not supported.
 */
class StandInCredentialManager : CredentialManager {
    private val passwords = linkedMapOf<String, String>()

    override fun createCredentialAsync(
        context: Context,
        request: CreateCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>,
    ) {
        if (request is CreatePasswordRequest) {
            synchronized(passwords) {
                passwords.remove(request.id)
                passwords[request.id] = request.password
            }
            executor.execute { callback.onResult(CreatePasswordResponse()) }
        } else {
            executor.execute { callback.onError(CreateCredentialUnsupportedException("Passwords only")) }
        }
    }

    override fun getCredentialAsync(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>,
    ) {
        // The library's Credential Manager shows a system prompt where the user picks among saved
        // passwords. This stub shows no prompt and picks nothing: it returns the most recently
        // saved pair. It also ignores the context and the cancellation signal.
        val saved = synchronized(passwords) { passwords.entries.lastOrNull()?.toPair() }
        if (saved != null && request.credentialOptions.any { it is GetPasswordOption }) {
            executor.execute { callback.onResult(GetCredentialResponse(PasswordCredential(saved.first, saved.second))) }
        } else {
            executor.execute { callback.onError(NoCredentialException()) }
        }
    }

    override fun getCredentialAsync(
        context: Context,
        pendingGetCredentialHandle: PrepareGetCredentialResponse.PendingGetCredentialHandle,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>,
    ) {
        executor.execute { callback.onError(GetCredentialUnsupportedException("No prepared requests")) }
    }

    override fun prepareGetCredentialAsync(
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<PrepareGetCredentialResponse, GetCredentialException>,
    ) {
        // The library supports prepared requests on newer Android versions; this stub always fails
        // them with an unsupported error.
        executor.execute { callback.onError(GetCredentialUnsupportedException("No prepared requests")) }
    }

    override fun clearCredentialStateAsync(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>,
    ) {
        executor.execute { callback.onResult(null) }
    }

    /**
     * The library returns an intent that opens the system's credential settings; this stub throws
     * instead.
     */
    override fun createSettingsPendingIntent(): PendingIntent =
        throw UnsupportedOperationException("The stand-in has no settings screen")
}

/** Points the app's credential store at the stand-in. */
@Module
@InstallIn(SingletonComponent::class)
class StandInCredentialManagerModule {
    @Provides
    @Singleton
    fun provideCredentialManager(): CredentialManager = StandInCredentialManager()
}
