/*
 * Deletes the account on the server and, only if that succeeds, runs LogOutUseCase to clear the
 * client before returning SUCCESS. A Failure returns early through handleFailure and leaves the
 * client logged in.
 */
package com.lanmetra.esv.user.domain.interactor

import com.telvebex.logging.CrashReporter
import com.lanmetra.esv.domain.ApiResult
import com.lanmetra.esv.domain.ReturningUseCase
import com.lanmetra.esv.domain.UseCaseResult
import com.lanmetra.esv.user.data.UserRemoteDataSource
import javax.inject.Inject

class DeleteAccountUseCase @Inject constructor(
    private val logOut: LogOutUseCase,
    private val remote: UserRemoteDataSource,
    crashReporter: CrashReporter
) : ReturningUseCase(crashReporter) {
    suspend operator fun invoke(): UseCaseResult {
        // The empty Success branch exists only so execution falls through to the logout below.
        when (val result = remote.deleteAccount()) {
            is ApiResult.Failure -> return handleFailure(result)
            is ApiResult.Success -> {}
        }

        // Log the user out on the client
        logOut()
        return UseCaseResult.SUCCESS
    }
}
