/*
 * Sends a uid, token and new password to the remote source to finish a password reset. Success
 * becomes UseCaseResult.SUCCESS, and any Failure is passed to the inherited handleFailure.
 */
package com.lanmetra.esv.user.domain.interactor

import com.telvebex.logging.CrashReporter
import com.lanmetra.esv.domain.ApiResult
import com.lanmetra.esv.domain.ReturningUseCase
import com.lanmetra.esv.domain.UseCaseResult
import com.lanmetra.esv.user.data.UserRemoteDataSource
import javax.inject.Inject

class ConfirmPasswordResetUseCase @Inject constructor(
    private val remote: UserRemoteDataSource,
    crashReporter: CrashReporter
) : ReturningUseCase(crashReporter) {
    suspend operator fun invoke(uid: String, token: String, newPassword: String): UseCaseResult {
        // No user is saved and no login happens here, even when the reset succeeds.
        return when (val result = remote.confirmPasswordReset(uid, token, newPassword)) {
            is ApiResult.Success -> UseCaseResult.SUCCESS
            is ApiResult.Failure -> handleFailure(result)
        }
    }
}
