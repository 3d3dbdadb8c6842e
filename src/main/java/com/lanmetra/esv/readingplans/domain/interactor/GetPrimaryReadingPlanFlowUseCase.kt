/*
 * Turns each list of started plans into an optional primary plan. Only the first plan is checked,
 * and the result is empty once that plan's current day passes its total day count. A plan that is
 * kept also starts a GlobalScope coroutine on the IO dispatcher, which downloads the plan's
 * entries when the stored count is zero; the emission does not wait for it.
 */
package com.lanmetra.esv.readingplans.domain.interactor

import com.lanmetra.esv.domain.Option
import com.lanmetra.esv.domain.asOption
import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Gets the user's primary reading plan (i.e. the first in-progress reading plan, if any).
 * Filters out completed reading plans. Also starts downloading the reading plan's entries
 * if none are stored yet.
 */
class GetPrimaryReadingPlanFlowUseCase @Inject constructor(
        private val getStartedReadingPlansFlow: GetStartedReadingPlansFlowUseCase,
        private val downloadReadingPlanEntries: DownloadReadingPlanEntriesUseCase,
        private val getReadingPlanEntriesCount: GetReadingPlanEntriesCountUseCase,
        private val getPlanCurrentAndTotalDayCounts: GetPlanCurrentAndTotalDayCounts
) {

    operator fun invoke(): Flow<Option<ReadingPlan>> =
            getStartedReadingPlansFlow().map { readingPlans ->
                val readingPlan = readingPlans.firstOrNull()

                // An empty list leaves the first element null, which becomes an empty Option.
                if (readingPlan != null) {
                    val maybeIncompleteRp = filterCompleted(readingPlan)

                    if (maybeIncompleteRp != null) {
                        downloadPlanEntriesIfNeeded(maybeIncompleteRp)
                    }

                    return@map maybeIncompleteRp.asOption()
                } else {
                    return@map readingPlan.asOption()
                }
            }

    /**
     * The Job is not kept, so the check outlives the flow's collector and its cancellation.
     */
    private fun downloadPlanEntriesIfNeeded(plan: ReadingPlan): Job = GlobalScope.launch(Dispatchers.IO) {
        if (getReadingPlanEntriesCount(plan) == 0) {
            downloadReadingPlanEntries(plan)
        }
    }

    private suspend fun filterCompleted(readingPlan: ReadingPlan): ReadingPlan? {
        val (currentDayCount, totalDayCount) = getPlanCurrentAndTotalDayCounts(readingPlan)
        // Day 31 of a 30-day plan gives null, while day 30 of 30 keeps the plan.
        return if (currentDayCount > totalDayCount) null else readingPlan
    }
}
