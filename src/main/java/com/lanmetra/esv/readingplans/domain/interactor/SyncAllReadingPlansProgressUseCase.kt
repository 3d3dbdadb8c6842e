/*
 * Syncs progress for every started reading plan, local or remote, once the user is logged in.
 * Remote plans count as started when their slug is a key of plansInProgress, and local plans count
 * as started when startedDate is set. The merged list goes plan by plan to the single-plan sync
 * use case, and those per-plan results are not checked, so the run returns SUCCESS unless login or
 * the remote fetch fails.
 */
package com.lanmetra.esv.readingplans.domain.interactor

import com.telvebex.logging.CrashReporter
import com.lanmetra.esv.domain.ApiResult
import com.lanmetra.esv.domain.ReturningUseCase
import com.lanmetra.esv.domain.UseCaseResult
import com.lanmetra.esv.readingplans.data.ReadingPlanRemoteDataSource
import com.lanmetra.esv.readingplans.data.ReadingPlanRepository
import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import com.lanmetra.esv.user.domain.interactor.IsLoggedInUseCase
import javax.inject.Inject

class SyncAllReadingPlansProgressUseCase @Inject constructor(
    private val isLoggedIn: IsLoggedInUseCase,
    private val syncPlan: SyncReadingPlanProgressUseCase,
    private val repo: ReadingPlanRepository,
    private val remote: ReadingPlanRemoteDataSource,
    crashReporter: CrashReporter,
) : ReturningUseCase(crashReporter) {

    suspend operator fun invoke(): UseCaseResult {
        if (!isLoggedIn()) return UseCaseResult.UNAUTHORIZED

        // A remote failure ends the run through the base class's handleFailure before any plan is
        // synced.
        val remoteStartedPlans = when (val result = getRemoteStartedPlans()) {
            is ApiResult.Failure -> return handleFailure(result)
            is ApiResult.Success -> result.result
        }
        // Local plans come first, so distinctBy keeps the local copy when a slug exists on both
        // sides: local A,B plus remote B,C syncs A, local B and C.
        val localStartedPlans = repo.getReadingPlans().filter { it.startedDate != null }

        (localStartedPlans + remoteStartedPlans)
            .distinctBy { it.slug }
            .forEach { syncPlan(it) }

        return UseCaseResult.SUCCESS
    }

    private suspend fun getRemoteStartedPlans(): ApiResult<List<ReadingPlan>> {
        return when (val result = remote.getReadingPlansMeta()) {
            is ApiResult.Failure -> result
            is ApiResult.Success -> {
                val startedPlanSlugs = result.result.plansInProgress.keys
                val startedPlans = result.result.plans.filter { startedPlanSlugs.contains(it.slug) }
                ApiResult.Success(startedPlans)
            }
        }
    }
}
