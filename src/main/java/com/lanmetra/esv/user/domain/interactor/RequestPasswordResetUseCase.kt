/*
 * Asks the remote source to send a password reset for an email, mapping success to SUCCESS and
 * failure through the inherited handleFailure.
 */
package com.lanmetra.esv.user.domain.interactor

import com.telvebex.logging.CrashReporter
import com.lanmetra.esv.domain.ApiResult
import com.lanmetra.esv.domain.ReturningUseCase
import com.lanmetra.esv.domain.UseCaseResult
import com.lanmetra.esv.user.data.UserRemoteDataSource
import javax.inject.Inject

class RequestPasswordResetUseCase @Inject constructor(
    private val remote: UserRemoteDataSource,
    crashReporter: CrashReporter
) : ReturningUseCase(crashReporter) {

    /**
     * The email is passed to the remote call as given, with no checks here, so an empty string
     * goes through unchanged.
     */
    suspend operator fun invoke(email: String): UseCaseResult {
        return when (val result = remote.requestPasswordReset(email)) {
            is ApiResult.Success -> UseCaseResult.SUCCESS
            is ApiResult.Failure -> handleFailure(result)
        }
    }
}
