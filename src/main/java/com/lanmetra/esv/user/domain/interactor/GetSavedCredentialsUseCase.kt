/*
 * Asks the Android CredentialManager for a saved password and turns it into LoginCredentials
 * wrapped in an Option.
 */
package com.lanmetra.esv.user.domain.interactor

import android.content.Context
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPasswordOption
import androidx.credentials.PasswordCredential
import com.lanmetra.esv.domain.None
import com.lanmetra.esv.domain.Option
import com.lanmetra.esv.domain.asOption
import com.lanmetra.esv.user.domain.model.LoginCredentials
import javax.inject.Inject

/**
 * Reads a saved password credential from the credential manager, if there is one.
 */
class GetSavedCredentialsUseCase @Inject constructor(
    private val credentialManager: CredentialManager
) {

    /**
     * Any exception, such as the user dismissing the prompt or no credential being available,
     * yields None, so callers cannot tell these cases apart.
     */
    suspend operator fun invoke(context: Context): Option<LoginCredentials> = try {
        // Only password credentials are requested.
        val request = GetCredentialRequest(listOf(GetPasswordOption()))
        val result = credentialManager.getCredential(context, request)
        // The credential id fills the first LoginCredentials field, which CreateAccountUseCase
        // fills with the email. Any credential type other than a password also maps to None.
        when (val credential = result.credential) {
            is PasswordCredential -> LoginCredentials(credential.id, credential.password).asOption()
            else -> None
        }
    } catch (e: Exception) {
        // No usable credential was returned
        None
    }
}
