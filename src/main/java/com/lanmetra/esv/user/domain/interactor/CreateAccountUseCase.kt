/*
 * Registers a new account on the server and, on success, sets the client up as that user. A
 * failure is logged as a breadcrumb with its error message and passed to handleFailure. On success
 * the steps run in order: save the user locally, log the subscription manager in, then store the
 * email and password through SaveCredentialsUseCase, before returning SUCCESS.
 */
package com.lanmetra.esv.user.domain.interactor

import android.content.Context
import com.telvebex.logging.CedarLog
import com.telvebex.logging.CrashReporter
import com.lanmetra.esv.domain.ApiResult
import com.lanmetra.esv.domain.ReturningUseCase
import com.lanmetra.esv.domain.UseCaseResult
import com.lanmetra.esv.user.data.UserLocalDataSource
import com.lanmetra.esv.user.data.UserRemoteDataSource
import com.lanmetra.esv.user.data.UserSubscriptionManager
import com.lanmetra.esv.user.domain.model.LoginCredentials
import com.lanmetra.esv.user.domain.model.User
import javax.inject.Inject

class CreateAccountUseCase @Inject constructor(
    private val local: UserLocalDataSource,
    private val remote: UserRemoteDataSource,
    private val subscriptionManager: UserSubscriptionManager,
    private val saveCredentials: SaveCredentialsUseCase,
    crashReporter: CrashReporter
) : ReturningUseCase(crashReporter) {
    suspend operator fun invoke(
        context: Context,
        firstName: String,
        lastName: String,
        email: String,
        password: String
    ): UseCaseResult {
        when (val result = remote.createAccount(firstName, lastName, email, password)) {
            is ApiResult.Failure -> {
                CedarLog.breadcrumb("user", "Account creation failed: ${result.errorMessage}")
                return handleFailure(result)
            }

            is ApiResult.Success -> {
                CedarLog.breadcrumb("user", "New ESV account created")
                val user = result.result
                // Stores the email the caller typed, not one from the response, together with the
                // profileId and authKey the server returned.
                local.saveUser(User(email, user.profileId, user.authKey))
                subscriptionManager.login(user)

                // Runs only after the account exists, so credentials are never saved for a failed
                // sign-up.
                saveCredentials(context, LoginCredentials(email, password))

                return UseCaseResult.SUCCESS
            }
        }
    }
}
