/*
 * Lists the plans named as popular in the repository's metadata, matched by slug against all
 * stored plans.
 */
package com.lanmetra.esv.readingplans.domain.interactor

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository
import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import javax.inject.Inject

class GetPopularReadingPlansUseCase @Inject constructor(private val repo: ReadingPlanRepository) {

    suspend operator fun invoke(): List<ReadingPlan> {
        val meta = repo.getReadingPlans().associateBy { readingPlan -> readingPlan.slug }
        // Keeps the metadata's order and drops any slug with no matching plan.
        return repo.getReadingPlansMeta().popularPlans.mapNotNull { meta[it] }
    }
}
