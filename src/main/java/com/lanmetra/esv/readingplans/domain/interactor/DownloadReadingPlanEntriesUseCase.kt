/*
 * Fetches a reading plan's entries from the remote source and passes them to the repository, but
 * only when the repository reports no entries for that plan yet. A failed fetch is turned into a
 * result by the inherited handleFailure.
 */
package com.lanmetra.esv.readingplans.domain.interactor

import com.telvebex.logging.CrashReporter
import com.lanmetra.esv.domain.ApiResult
import com.lanmetra.esv.domain.ReturningUseCase
import com.lanmetra.esv.domain.UseCaseResult
import com.lanmetra.esv.readingplans.data.ReadingPlanRemoteDataSource
import com.lanmetra.esv.readingplans.data.ReadingPlanRepository
import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import javax.inject.Inject

class DownloadReadingPlanEntriesUseCase @Inject constructor(
    private val remote: ReadingPlanRemoteDataSource,
    private val repo: ReadingPlanRepository,
    crashReporter: CrashReporter
) : ReturningUseCase(crashReporter) {

    suspend operator fun invoke(plan: ReadingPlan): UseCaseResult {
        // Any stored count above zero returns SUCCESS without a network call, so entries already
        // stored are never fetched again or refreshed.
        if (repo.getReadingPlanEntriesCount(plan) > 0) return UseCaseResult.SUCCESS

        return when (val result = remote.getReadingPlanEntries(plan)) {
            is ApiResult.Success -> { repo.upsertReadingPlanEntries(plan, result.result); UseCaseResult.SUCCESS }
            is ApiResult.Failure -> handleFailure(result)
        }
    }
}
