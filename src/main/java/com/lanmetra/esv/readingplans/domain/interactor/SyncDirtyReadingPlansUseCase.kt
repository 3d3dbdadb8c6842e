/*
 * Syncs each dirty reading plan and clears its dirty flag only when that plan's sync succeeds. A
 * failed plan does not stop the loop, and failures fold into one overall result.
 */
package com.lanmetra.esv.readingplans.domain.interactor

import com.lanmetra.esv.domain.UseCaseResult
import javax.inject.Inject

class SyncDirtyReadingPlansUseCase @Inject constructor(
    private val getDirtyPlans: GetDirtyReadingPlansUseCase,
    private val syncPlanProgress: SyncReadingPlanProgressUseCase,
    private val markPlanNotDirty: MarkReadingPlanNotDirtyUseCase,
) {
    suspend operator fun invoke(): UseCaseResult {
        var result = UseCaseResult.SUCCESS
        getDirtyPlans().forEach { plan ->
            when (val planResult = syncPlanProgress(plan)) {
                UseCaseResult.SUCCESS -> {
                    markPlanNotDirty(plan)
                }
                else -> {
                    result = updateResult(result, planResult)
                }
            }
        }
        return result
    }

    /**
     * Only called with failures: the first failure other than UNKNOWN_FAILURE sticks, while
     * UNKNOWN_FAILURE yields to any later one. For example, UNKNOWN_FAILURE then UNAUTHORIZED
     * gives UNAUTHORIZED.
     */
    private fun updateResult(currentResult: UseCaseResult, newResult: UseCaseResult): UseCaseResult {
        return when (currentResult) {
            UseCaseResult.SUCCESS, UseCaseResult.UNKNOWN_FAILURE -> newResult
            else -> currentResult
        }
    }
}
