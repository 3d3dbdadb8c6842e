/*
 * Asks the remote source to replace the current password with a new one and maps the ApiResult
 * onto a UseCaseResult. Success becomes SUCCESS, and a Failure goes to the inherited
 * handleFailure, which decides what is returned.
 */
package com.lanmetra.esv.user.domain.interactor

import com.telvebex.logging.CrashReporter
import com.lanmetra.esv.domain.ApiResult
import com.lanmetra.esv.domain.ReturningUseCase
import com.lanmetra.esv.domain.UseCaseResult
import com.lanmetra.esv.user.data.UserRemoteDataSource
import javax.inject.Inject

class ChangePasswordUseCase @Inject constructor(
    private val remote: UserRemoteDataSource,
    crashReporter: CrashReporter
) : ReturningUseCase(crashReporter) {
    suspend operator fun invoke(currentPassword: String, newPassword: String): UseCaseResult {
        // Nothing is written locally here, even on success, so the stored user and any saved
        // credentials are left as they were.
        return when (val result = remote.changePassword(currentPassword, newPassword)) {
            is ApiResult.Success -> UseCaseResult.SUCCESS
            is ApiResult.Failure -> handleFailure(result)
        }
    }
}
