/*
 * Fetches reading plans from the remote source and, only when the call succeeds, writes them
 * through the repository and returns success. A failed fetch is not stored; it is turned into a
 * result by handleFailure, so the local plans stay as they were.
 */
package com.lanmetra.esv.readingplans.domain.interactor

import com.telvebex.logging.CrashReporter
import com.lanmetra.esv.domain.ApiResult
import com.lanmetra.esv.domain.ReturningUseCase
import com.lanmetra.esv.domain.UseCaseResult
import com.lanmetra.esv.readingplans.data.ReadingPlanRemoteDataSource
import com.lanmetra.esv.readingplans.data.ReadingPlanRepository

import javax.inject.Inject

class DownloadReadingPlansUseCase @Inject constructor(
    private val remote: ReadingPlanRemoteDataSource,
    private val repo: ReadingPlanRepository,
    crashReporter: CrashReporter,
) : ReturningUseCase(crashReporter) {

    suspend operator fun invoke(): UseCaseResult {
        return when (val result = remote.getReadingPlans()) {
            is ApiResult.Success -> {
                repo.upsertReadingPlans(result.result)
                UseCaseResult.SUCCESS
            }
            is ApiResult.Failure -> result.handleFailure()
        }
    }
}
