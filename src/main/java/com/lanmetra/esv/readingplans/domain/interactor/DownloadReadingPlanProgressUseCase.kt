/*
 * Fetches one reading plan's progress from the remote source for a logged-in user. It maps the
 * ApiResult to a UseCaseResult paired with the progress, which is non-null only after a successful
 * fetch. Every failure leaves a crash-reporter breadcrumb except HTTP 404, which counts as success
 * with no progress. Nothing is stored here; the caller decides what to do with the pair.
 */
package com.lanmetra.esv.readingplans.domain.interactor

import com.telvebex.logging.CrashReporter
import com.lanmetra.esv.domain.ApiResult
import com.lanmetra.esv.domain.UseCaseResult
import com.lanmetra.esv.readingplans.data.ReadingPlanRemoteDataSource
import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import com.lanmetra.esv.readingplans.domain.model.ReadingPlanProgress
import com.lanmetra.esv.user.domain.interactor.IsLoggedInUseCase
import javax.inject.Inject

class DownloadReadingPlanProgressUseCase @Inject constructor(
    private val remote: ReadingPlanRemoteDataSource,
    private val isLoggedIn: IsLoggedInUseCase,
    private val crashReporter: CrashReporter
) {

    /**
     * Downloads progress for a single reading plan from the API.
     * Returns the progress response or null if failed (e.g., 404 = no progress yet).
     */
    suspend operator fun invoke(plan: ReadingPlan): Pair<UseCaseResult, ReadingPlanProgress?> {
        // Without a login no request is made, and the caller gets UNAUTHORIZED with null progress.
        if (!isLoggedIn()) return UseCaseResult.UNAUTHORIZED to null

        return when (val result = remote.getReadingPlanProgress(plan)) {
            is ApiResult.Success -> {
                crashReporter.logBreadcrumb("DownloadReadingPlansProgress success - ${plan.slug}")
                UseCaseResult.SUCCESS to result.result
            }
            is ApiResult.Failure -> {
                when (result) {
                    is ApiResult.Failure.NetworkFailure -> {
                        // Network errors return NETWORK_FAILURE rather than UNKNOWN_FAILURE, so
                        // callers can tell connectivity problems apart from other failures.
                        crashReporter.logBreadcrumb("DownloadReadingPlansProgress network failure: ${result.errorMessage}")
                        UseCaseResult.NETWORK_FAILURE to null
                    }
                    is ApiResult.Failure.HttpFailure -> {
                        // Callers must therefore treat SUCCESS with null progress as "nothing to
                        // apply" rather than as data.
                        if (result.code == 404) {
                            // No progress yet is success, not failure
                            UseCaseResult.SUCCESS to null
                        } else {
                            crashReporter.logBreadcrumb("DownloadReadingPlansProgress: HTTP ${result.code} - ${result.errorMessage}")
                            // Both 401 and 403 map to UNAUTHORIZED, while any other non-404
                            // status, such as 500, becomes UNKNOWN_FAILURE.
                            when (result.code) {
                                401, 403 -> UseCaseResult.UNAUTHORIZED to null
                                else -> UseCaseResult.UNKNOWN_FAILURE to null
                            }
                        }
                    }
                    is ApiResult.Failure.UnknownFailure -> {
                        crashReporter.logBreadcrumb("DownloadReadingPlansProgress unknown failure: ${result.errorMessage}")
                        UseCaseResult.UNKNOWN_FAILURE to null
                    }
                }
            }
        }
    }
}
