/*
 * Returns the repository's count of readings within one entry of a plan, with the entry's Int
 * passed straight through unchanged.
 */
package com.lanmetra.esv.readingplans.domain.interactor

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository
import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import javax.inject.Inject

class GetReadingPlanEntryReadingsCountUseCase @Inject constructor(private val repo: ReadingPlanRepository) {

    suspend operator fun invoke(plan: ReadingPlan, entry: Int): Int =
            repo.getReadingPlanEntryReadingsCount(plan, entry)
}
