/*
 * Saves an email and password pair to the platform credential store through the injected
 * CredentialManager. Any exception from building or saving the request is swallowed, so a failed
 * save never reaches the caller.
 */
package com.lanmetra.esv.user.domain.interactor

import android.content.Context
import androidx.credentials.CreatePasswordRequest
import androidx.credentials.CredentialManager
import com.lanmetra.esv.user.domain.model.LoginCredentials
import javax.inject.Inject

class SaveCredentialsUseCase @Inject constructor(
    private val credentialManager: CredentialManager,
) {
    suspend operator fun invoke(
        context: Context,
        creds: LoginCredentials,
    ) {
        try {
            // Create Credentials request
            val credReq = CreatePasswordRequest(
                id = creds.email,
                password = creds.password,
                preferImmediatelyAvailableCredentials = true,
            )

            // Suspends until the platform save finishes, and the caller's context is passed
            // straight through to the credential manager.
            credentialManager.createCredential(
                context = context,
                request = credReq,
            )
        } catch (e: Exception) {
            // Failures to save are ignored
        }
    }
}
