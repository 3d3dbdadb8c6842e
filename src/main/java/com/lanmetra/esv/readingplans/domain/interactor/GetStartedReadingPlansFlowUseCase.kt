package com.lanmetra.esv.readingplans.domain.interactor

import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class GetStartedReadingPlansFlowUseCase @Inject constructor(
    private val getAllReadingPlansFlow: GetAllReadingPlansFlowUseCase,
    private val downloadReadingPlanEntries: DownloadReadingPlanEntriesUseCase,
    private val getReadingPlanEntriesCount: GetReadingPlanEntriesCountUseCase,
    private val getPlanCurrentAndTotalDayCounts: GetPlanCurrentAndTotalDayCounts,
) {
    /**
     * Returns a Flow of List<ReadingPlan> where:
     * - The plans are filtered to only include those that have started (`startedDate != null`)
     *   and are not yet completed.
     * - The plans are sorted by `startedDate` in descending order.
     * - Entries are downloaded in the background for any plan that has none yet.
     */
    operator fun invoke(): Flow<List<ReadingPlan>> {
        return getAllReadingPlansFlow()
            .map { plans ->
                plans
                    .filter { plan ->
                        plan.startedDate != null && !plan.isCompleted()
                    }
                    .sortedByDescending { it.startedDate }
                    .also { downloadPlanEntriesIfNeeded(it) }
            }
    }

    private fun downloadPlanEntriesIfNeeded(plans: List<ReadingPlan>) {
        // Runs on every emission, launching one check per plan; the mapped list is returned
        // without waiting for these jobs.
        plans.forEach { plan ->
            GlobalScope.launch(Dispatchers.IO) {
                // Plans that already have stored entries are skipped, so later emissions normally
                // do not download them again.
                if (getReadingPlanEntriesCount(plan) == 0) {
                    downloadReadingPlanEntries(plan)
                }
            }
        }
    }

    private suspend fun ReadingPlan.isCompleted(): Boolean {
        val (currentDayCount, totalDayCount) = getPlanCurrentAndTotalDayCounts(this)
        // A plan counts as completed only once the current day passes the total, so a plan on its
        // last day (current == total) is still listed.
        return currentDayCount > totalDayCount
    }
}
