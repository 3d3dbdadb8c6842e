/*
 * Emits the featured reading plan each time the metadata flow emits, by matching the metadata's
 * featured slug against the repository's plan list.
 */
package com.lanmetra.esv.readingplans.domain.interactor

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository
import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

class GetFeaturedReadingPlanFlowUseCase @Inject constructor(
    private val repo: ReadingPlanRepository
) {
    /**
     * mapNotNull skips metadata emissions that match no plan, so nothing is emitted rather than
     * null.
     */
    operator fun invoke(): Flow<ReadingPlan> = repo.getReadingPlansMetaFlow()
        .mapNotNull { repo.getReadingPlans().find { plan -> plan.slug == it.featured } }
}
