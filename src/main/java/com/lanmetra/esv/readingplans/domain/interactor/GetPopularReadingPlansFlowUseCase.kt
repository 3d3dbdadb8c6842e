/*
 * Builds the popular plan list by combining the plans and metadata flows, emitting anew whenever
 * either one emits.
 */
package com.lanmetra.esv.readingplans.domain.interactor

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository
import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetPopularReadingPlansFlowUseCase @Inject constructor(
    private val repo: ReadingPlanRepository
) {
    operator fun invoke(): Flow<List<ReadingPlan>> = combine(
        repo.getReadingPlansFlow(),
        repo.getReadingPlansMetaFlow()
    ) { plans, meta ->
        val planMap = plans.associateBy { it.slug }
        // Follows the metadata's order and drops slugs with no loaded plan. For duplicate slugs,
        // associateBy keeps the last plan.
        meta.popularPlans.mapNotNull {
            planMap[it]
        }
    }
}
