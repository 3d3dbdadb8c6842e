package com.lanmetra.esv.readingplans.domain.interactor

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository
import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import javax.inject.Inject

class GetReadingPlansWithTagUseCase @Inject constructor(
    private val getAllReadingPlans: GetAllReadingPlansUseCase,
    private val planRepo: ReadingPlanRepository,
) {
    suspend operator fun invoke(tag: String): List<ReadingPlan> {
        // Each plan slug listed in the tag must exist in these plans. Otherwise first() throws
        // NoSuchElementException and the whole call fails.
        val rawPlans = planRepo.getReadingPlans()
        val rawMeta = planRepo.getReadingPlansMeta()

        return rawMeta.tags
            .filter { it.slug == tag }
            .flatMap { rawTag ->
                rawTag.planSlugs.map { slug ->
                    rawPlans.first { it.slug == slug }
                }
            }
    }
}
