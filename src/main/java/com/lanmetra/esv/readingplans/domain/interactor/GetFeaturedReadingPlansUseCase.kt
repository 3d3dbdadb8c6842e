/*
 * Looks up the featured reading plan once, by reading the featured slug from metadata and then
 * searching the repository's plans for it.
 */
package com.lanmetra.esv.readingplans.domain.interactor

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository
import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import javax.inject.Inject

class GetFeaturedReadingPlansUseCase @Inject constructor(
    private val repo: ReadingPlanRepository
) {
    suspend operator fun invoke(): ReadingPlan? {
        // A null slug returns before the plans are loaded, and an unmatched slug also gives null.
        val featuredSlug = repo.getReadingPlansMeta().featured ?: return null
        
        return repo.getReadingPlans()
            .find { it.slug == featuredSlug }
    }
}
