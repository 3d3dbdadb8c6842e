/*
 * Returns the newest reading plans by publishedOn, loading the repository's plans once per call.
 */
package com.lanmetra.esv.readingplans.domain.interactor

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository
import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import javax.inject.Inject

class GetNewReadingPlansUseCase @Inject constructor(
    private val repo: ReadingPlanRepository
) {
    /**
     * The Int.MAX_VALUE default keeps every plan, and plans with equal publishedOn stay in
     * repository order because the sort is stable.
     */
    suspend operator fun invoke(limit: Int = Int.MAX_VALUE): List<ReadingPlan> {
        return repo.getReadingPlans()
            .sortedByDescending { it.publishedOn }
            .take(limit)
    }
}
