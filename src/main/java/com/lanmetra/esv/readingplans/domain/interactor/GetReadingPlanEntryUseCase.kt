/*
 * Fetches one entry of a plan from the repository by its Int. The result is non-null and no
 * handling is added here, so a missing entry is the repository's concern.
 */
package com.lanmetra.esv.readingplans.domain.interactor

import com.lanmetra.esv.readingplans.data.ReadingPlanRepository
import com.lanmetra.esv.readingplans.domain.model.ReadingPlan
import com.lanmetra.esv.readingplans.domain.model.ReadingPlanEntry
import javax.inject.Inject

class GetReadingPlanEntryUseCase @Inject constructor(private val repo: ReadingPlanRepository) {

    suspend operator fun invoke(plan: ReadingPlan, entry: Int): ReadingPlanEntry =
            repo.getReadingPlanEntry(plan, entry)
}
