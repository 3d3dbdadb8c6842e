/*
 * Turns the repository's plan flow into a flow of the newest plans, ordered by publishedOn.
 */
package com.lanmetra.esv.readingplans.domain.interactor

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository
import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetNewReadingPlansFlowUseCase @Inject constructor(
    private val repo: ReadingPlanRepository
) {
    /**
     * Each emission is sorted newest first and then cut, so limit 3 on 10 plans gives the three
     * latest; a negative limit makes take throw.
     */
    operator fun invoke(limit: Int = Int.MAX_VALUE): Flow<List<ReadingPlan>> = repo.getReadingPlansFlow()
        .map { it.sortedByDescending { plan -> plan.publishedOn }.take(limit) }
}
