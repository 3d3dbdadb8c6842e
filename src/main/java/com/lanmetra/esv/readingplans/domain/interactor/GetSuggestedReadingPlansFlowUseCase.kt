/*
 * Emits the suggested plans again whenever either the plan list or the metadata emits, keeping the
 * order of the metadata's suggested slugs.
 */
package com.lanmetra.esv.readingplans.domain.interactor

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository
import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetSuggestedReadingPlansFlowUseCase @Inject constructor(
    private val repo: ReadingPlanRepository,
) {
    operator fun invoke(): Flow<List<ReadingPlan>> =
        combine(repo.getReadingPlansFlow(), repo.getReadingPlansMetaFlow()) { plans, meta ->
            val bySlug = plans.associateBy { it.slug }
            // Suggested slugs with no matching plan are dropped; if two plans share a slug,
            // associateBy keeps the last.
            meta.suggestedPlans.mapNotNull { bySlug[it] }
        }
}
