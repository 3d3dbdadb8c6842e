/*
 * Gives use cases a shared way to turn an ApiResult.Failure into a UseCaseResult, logging a
 * breadcrumb first.
 */
package com.lanmetra.esv.domain

import com.telvebex.logging.CrashReporter

abstract class ReturningUseCase(
    protected val crashReporter: CrashReporter
) {

    /**
     * Open, so subclasses can override the mapping.
     */
    protected open fun handleFailure(response: ApiResult.Failure): UseCaseResult {
        // Uses the runtime class, so breadcrumbs name the concrete subclass rather than
        // ReturningUseCase.
        val className = this::class.java.simpleName

        return when (response) {
            is ApiResult.Failure.UnknownFailure -> {
                crashReporter.logBreadcrumb("$className (unknown failure) - ${response.errorMessage}")
                UseCaseResult.UNKNOWN_FAILURE
            }
            is ApiResult.Failure.NetworkFailure -> {
                crashReporter.logBreadcrumb("$className (network failure) - ${response.errorMessage}")
                UseCaseResult.NETWORK_FAILURE
            }
            is ApiResult.Failure.HttpFailure -> {
                crashReporter.logBreadcrumb("$className (HTTP ${response.code}) - ${response.errorMessage}")

                return when (response.code) {
                    // Both 401 and 403 count as UNAUTHORIZED; any other code, such as 500, becomes
                    // UNKNOWN_FAILURE.
                    401, 403 -> UseCaseResult.UNAUTHORIZED
                    else -> UseCaseResult.UNKNOWN_FAILURE
                }
            }
        }
    }

}
